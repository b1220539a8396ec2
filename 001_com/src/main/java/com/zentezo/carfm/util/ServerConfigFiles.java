/*
 * Names three server config files under the app's files directory and reads a single integer from
 * such a file.
 */
package com.zentezo.carfm.util;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

import com.zentezo.carfm.AppContext;

public final class ServerConfigFiles {

    /**
     * Built during class initialization, so AppContext must already hold the application context
     * before this class is first touched.
     */
    public static final String mainServerPath = AppContext.getAppContext().getFilesDir() + "/server/server_main.txt";
    public static final String playerServerPath = AppContext.getAppContext().getFilesDir() + "/server/server_player.txt";
    public static final String pushServerPath = AppContext.getAppContext().getFilesDir() + "/server/server_push.txt";

    public static int readIntFromFile(String path) {
        DataInputStream inputStream = null;
        int result = 0;
        try {
            inputStream= new DataInputStream(new FileInputStream(path));
            // readInt takes the first four bytes as a big-endian int; a missing file, a file under
            // four bytes or any other error yields 0, which cannot be told apart from a stored 0.
            result = inputStream.readInt();
        }catch (Exception e){
            result = 0;
        }
        finally {
            if(inputStream != null){
                try {
                    inputStream.close();
                }catch (IOException ioe){

                }
            }
        }
        return result;
    }
}
