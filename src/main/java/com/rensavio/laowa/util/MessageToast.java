/*
 * Keeps one shared MessageToast for the whole app. Each createToast builds a throwaway system
 * toast only to borrow its styled view, then copies that view and the duration into the shared
 * instance and returns it. createResourceToast resolves a string resource first, and both
 * showToast variants show with the long duration.
 */
package com.rensavio.laowa.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

public class MessageToast extends Toast {
	 /**
	  * Created on the first createToast call and reused after that.
	  */
	 private static MessageToast instance;
	 
     public MessageToast(Context context) {
	    super(context);
	 }
	
     public static MessageToast createToast(Context context,CharSequence text, int duration){
            // The shared toast keeps the application, not the activity that asked first.
            context = context.getApplicationContext();
            if(instance == null){

                 instance = new MessageToast(context);
            }
            // The shared instance takes the new view on each call, so its text changes by swapping
            // views rather than through setText.
            Toast toast = Toast.makeText(context, text, duration);
            View view = toast.getView();
            instance.setView(view);
            instance.setDuration(duration);
            return instance;
     }
	
     /**
      * An unknown resId throws Resources.NotFoundException before the shared toast is touched.
      */
     public static Toast createResourceToast(Context context, int resId, int duration) throws Resources.NotFoundException {
           return createToast(context, context.getResources().getText(resId), duration);
     }
	
     public static void showToast(Context context, int resId){
           createResourceToast(context, resId, Toast.LENGTH_LONG).show();
     }
	
     public static void showToast(Context context, String msg){
           createToast(context, msg, Toast.LENGTH_LONG).show();
     }
	
	 @Override
	 public void show() {
		super.show();
	 }

	
}
