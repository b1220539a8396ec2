/*
 * Work that a LocalProxy receives and runs through process.
 */
package com.zentezo.carfm.network;

/**
 * What a scene hands its LocalProxy; processing it is left to the result itself.
 */
public interface Result {
    void process();
}
