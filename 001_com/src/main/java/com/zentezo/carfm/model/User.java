/*
 * A plain mutable holder for one user's id, name, gender, portrait, radio ids, stamp and
 * description, with no logic of its own.
 */
package com.zentezo.carfm.model;

import java.util.List;

/**
 * A user as the users table keeps it: type is the gender, owner the portrait, items the user's
 * radio ids and total the user stamp.
 */
public final class User {

    public long id;

    public String name;

    public int type;
    
    public int total;

    public TrackPair owner;

    /**
     * Items and tags are raw Lists, so element types are not checked.
     */
    public List items;

    public List tags;

    public String desc;
    
}
