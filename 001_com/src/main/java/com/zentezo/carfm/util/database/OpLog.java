/*
 * Loads the operation log stored as op.log in a given directory into an in-memory list of OpItem
 * records. Construction first appends any leftover op.tem contents to op.log and then parses the
 * combined file, so records from both files come back in one list.
 */
package com.zentezo.carfm.util.database;

import com.zentezo.carfm.device.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作日志，保存在 op.log 文件中
 * 
 */
public final class OpLog
{
	public boolean merged;
	public String dir;
	public List opList;
	public List pending = new ArrayList();

	/**
	 * 构造函数
	 * 
	 * @param opDir
	 *            存放 op.log 文件位置
	 */
	public OpLog(String opDir)
	{
		dir = opDir;
		opList = readOpList();
	}

	/**
	 * 读取数据，每条记录为：4字节操作代码、4字节长度、参数内容
	 */
	private List readOpList()
	{
		mergeTempFile();
		ArrayList list = new ArrayList();
		try
		{
			Logger.info("getOPListFromFiles, file=%s%s", dir, "op.log");
			// dir is joined to the file name with no separator, so it must end with one.
			File file = new File(dir + "op.log");
			if (!file.exists())
			{
				// A missing log is created empty, so a first run yields an empty list instead of
				// an error.
				file.createNewFile();
			}
			byte[] content = new byte[(int) file.length()];
			try (FileInputStream in = new FileInputStream(file))
			{
				in.read(content);
			}
			int head = 0;
			// Each record is a big-endian code, a big-endian length and that many payload bytes. A
			// truncated or negative-length record throws, the exception is logged, and the records
			// parsed before it are still returned.
			while (head < content.length)
			{
				int code = readInt(head, content);
				head += 4;
				int len = readInt(head, content);
				head += 4;
				byte[] body = new byte[len];
				System.arraycopy(content, head, body, 0, len);
				head += len;
				OpItemImpl item = new OpItemImpl();
				item.code = code;
				item.payload = body;
				list.add(item);
			}
		}
		catch (Exception e)
		{
			Logger.error(e);
		}
		return list;
	}

	/**
	 * 把临时文件 op.tem 的内容追加到 op.log 后删除
	 */
	public final void mergeTempFile()
	{
		File temp = new File(dir + "op.tem");
		if (temp.exists())
		{
			if (temp.length() != 0)
			{
				try (FileOutputStream out = new FileOutputStream(dir + "op.log", true);
						FileInputStream in = new FileInputStream(temp))
				{
					byte[] content = new byte[(int) temp.length()];
					in.read(content);
					out.write(content);
				}
				catch (Exception e)
				{
					Logger.error(e);
					return;
				}
			}
			// The temp file is deleted once its copy worked, so a failed copy keeps its records for
			// the next merge. An empty one is just deleted.
			temp.delete();
		}
	}

	private static int readInt(int index, byte[] source)
	{
		// Masking with 0xFF stops sign extension; bytes 00 00 01 02 give 258.
		int i = (source[index++] & 0xFF) << 24;
		i |= (source[index++] & 0xFF) << 16;
		i |= (source[index++] & 0xFF) << 8;
		i |= source[index++] & 0xFF;
		return i;
	}

}
