package com.fenrorio.chaoliuapp.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.fenrorio.chaoliuapp.data.SystemConst;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * 
 * 调试信息输出
 */
public class LogUtil {

	public static final String LOG_TAG = "Bamboo";
	
	public static boolean DEBUG = false;

	public static boolean FILE_DEBUG = false;
	
	public static boolean LDH = false;
	
	public static boolean v2 = true;
	
	 public static void d(String msg)
	    {

	        if (!DEBUG)
	            return;
	        d(LOG_TAG, msg);
	    }

	 public static void e(String msg)
	    {
	        if (!DEBUG)
	            return;
	        e(LOG_TAG, msg);
	    }
	 
	 public static void mye(String msg){
		 if (!LDH)
	            return;
		 Log.e("from ldh",msg);
	 }
	 
	 public static void myee(String msg){
		 if (!v2)
	            return;
		 Log.e("from ldh",msg);
	 }
	 
	    public static void i(String msg)
	    {
	        if (!DEBUG)
	            return;
	        i(LOG_TAG, msg);
	    }

	    public static void v(String msg)
	    {

	        if (!DEBUG)
	            return;
	        v(LOG_TAG, msg);
	    }

	    public static void w(String msg)
	    {
	        if (!DEBUG)
	            return;
	        w(LOG_TAG, msg);
	    }

	    public static void i(String tag, String content)
	    {
	        if (DEBUG)
	            Log.i(tag, content);
	        if (FILE_DEBUG)
	            writeFile(content);
	    }

	    public static void v(String tag, String content)
	    {

	        if (DEBUG)
	            Log.v(tag, content);
	        if (FILE_DEBUG)
	            writeFile(content);
	    }

	    public static void d(String tag, String content)
	    {
	        if (DEBUG)
	            Log.d(tag, content);
	        if (FILE_DEBUG)
	            writeFile(content);
	    }

	    public static void w(String tag, String content)
	    {
	        if (DEBUG)
	            Log.w(tag, content);
	        if (FILE_DEBUG)
	            writeFile(content);
	    }

	    public static void e(String tag, String content)
	    {
	        if (DEBUG)
	            Log.e(tag, content);
	        if (FILE_DEBUG)
	            writeFile(content);
	    }

	    // Appends the line to a per-day log file
	    private static void writeFile(String logStr)
	    {
	        String pathStr = SystemConst.LOG_FILE
	                + TimeUtil.formatDate(new Date(), "yyyy-MM-dd") + ".txt";
	        File file = new File(pathStr);
	        if (!file.getParentFile().exists())
	            file.getParentFile().mkdirs();
	        try
	        {
	            FileOutputStream out = new FileOutputStream(pathStr, file.exists());
	            out.write(new StringBuilder().append(logStr).append("\r\n")
	                    .toString().getBytes());
	            out.flush();
	            out.close();
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	        }
	    }
	    public static void toastMsg(Context ctx, String resid){
    		Toast.makeText(ctx,resid ,Toast.LENGTH_SHORT).show();
    	}
}
