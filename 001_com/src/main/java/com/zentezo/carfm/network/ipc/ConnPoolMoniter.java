/*
 * A binder interface for receiving connection-pool statistics: active and idle counts, host and
 * port, and log options.
 */
package com.zentezo.carfm.network.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Connection pool monitor (IConnPoolMoniter), called with the pool's counts and address.
 */
public interface ConnPoolMoniter extends IInterface
{
  public abstract void reportPoolStats(int active, int idle, String host, int port,
      String logPath, boolean includeLogs) throws RemoteException;
}
