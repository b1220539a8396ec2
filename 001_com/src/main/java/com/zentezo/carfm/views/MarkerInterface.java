/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.zentezo.carfm.views;

public abstract interface MarkerInterface {}
