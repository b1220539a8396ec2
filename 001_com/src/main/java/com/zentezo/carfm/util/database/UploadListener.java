/*
 * Method-less type for the objects kept in UploadDao's listeners list.
 */
package com.zentezo.carfm.util.database;

public interface UploadListener
{
}
