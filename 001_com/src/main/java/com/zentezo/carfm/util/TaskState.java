/*
 * A mutable one-field holder; a new instance starts at 0.
 */
package com.zentezo.carfm.util;

/**
 * The state of one download task: 0 while it may go on, anything else once it is stopped.
 */
public final class TaskState {
    public int state;
}
