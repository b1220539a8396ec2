/*
 * FileValueStore keeps every value in one in-memory map that is saved to a file with Java
 * serialization. The constructor loads the map from the file if the file has content. Each put
 * rewrites the whole file. If the file cannot be created or checked, the store works in memory
 * only.
 */
package com.zentezo.carfm.util.database;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

final class FileValueStore
  implements ValueStore
{
  private String path;
  private Map values;
  /**
   * Set only when creating or checking the file throws. After that, put updates the map but never
   * writes.
   */
  private boolean writeFailed;

  public FileValueStore(String paramString)
  {
    this.path = paramString;
    File localFile = new File(paramString);
    try
    {
      if (!localFile.exists())
        localFile.createNewFile();
      long l = localFile.length();
      // A file that is new or empty yields an empty map.
      if (l != 0L)
        try (FileInputStream localFileInputStream = new FileInputStream(localFile))
        {
          ObjectInputStream localObjectInputStream = new ObjectInputStream(localFileInputStream);
          this.values = ((Map)localObjectInputStream.readObject());
          localObjectInputStream.close();
          return;
        }
        catch (Exception localException1)
        {
          this.values = new HashMap();
          return;
        }
      this.values = new HashMap();
      return;
    }
    catch (Exception localException2)
    {
      this.writeFailed = true;
      this.values = new HashMap();
    }
  }

  @Override
  public final Object get(int paramInt)
  {
    return this.values.get(paramInt);
  }

  @Override
  public final void put(int paramInt, Object paramObject)
  {
    // Every put serializes the whole map, so each write costs the full map's size. A null value is
    // kept as an entry that get returns as null.
    this.values.put(paramInt, paramObject);
    if (!this.writeFailed)
    {
      try
      {
        FileOutputStream localFileOutputStream = new FileOutputStream(this.path);
        ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
        localObjectOutputStream.writeObject(this.values);
        localObjectOutputStream.close();
        localFileOutputStream.flush();
        localFileOutputStream.close();
        // A failed write is ignored; the in-memory value is still set, and the next put tries
        // again.
        return;
      }
      catch (Exception localException)
      {
      }
    }
  }
}
