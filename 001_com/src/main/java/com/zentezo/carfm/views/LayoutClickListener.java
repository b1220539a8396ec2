/*
 * Empty callback type; Header stores one through setLayoutClickListener.
 */
package com.zentezo.carfm.views;

public abstract interface LayoutClickListener {}
