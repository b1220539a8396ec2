/*
 * StoredValue holds one cached session row: its text value and its type code, where -1 means no
 * row was found.
 */
package com.zentezo.carfm.util.database;

final class StoredValue
{
  String value;
  int type = -1;
}
