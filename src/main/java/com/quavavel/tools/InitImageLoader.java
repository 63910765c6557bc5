/*
 * Lazily created single instance holding a Handler whose handleMessage ignores every message.
 */
package com.quavavel.tools;

import android.os.Handler;
import android.os.Message;

public class InitImageLoader {

              private static InitImageLoader imageLoader; 
              /**
               * The no-argument Handler binds to the creating thread's Looper, so the first
               * getInstance call needs a thread that has one.
               */
              private Handler handler = new Handler() {

                              @Override 
                              public void handleMessage(Message msg) {
                              }

              };
               
              public static InitImageLoader getInstance() {

                              if (imageLoader == null) { 
                                              imageLoader = new InitImageLoader();

                              }

                              return imageLoader;

              }
}
