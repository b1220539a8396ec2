/*
 * ValueStore is the get and put contract for integer-keyed values shared by the database-backed
 * and file-backed account stores.
 */
package com.zentezo.carfm.util.database;

abstract interface ValueStore
{
  public abstract Object get(int paramInt);

  public abstract void put(int paramInt, Object paramObject);
}
