/*
 * Shows the exit and purchase notices the native game asks for through JniTestHelper.sendMessage.
 * The handler is built with no looper argument when JniTestHelper loads, so messages run on that
 * thread's looper. what 0 asks plainly whether to quit. 1 reads an exit variant from the game
 * server, then asks whether to quit with a recommended-download button whose link depends on that
 * variant. 2 shows a toast that buying is not possible now. Every dialog is built on
 * JniTestHelper.context, so JniTestHelper.init must have set it.
 */
package talravo.smsPack;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.argt.jdqs.R;
import com.zalvemex.daysnipe43.CoolTJMM1S;

class GameMessageHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

        	case 0:
        		// This plain exit kills the process without finishing CoolTJMM1S, unlike the three
        		// dialogs of case 1.
        		new AlertDialog.Builder(JniTestHelper.context)
                .setMessage("是否确定退出游戏")    
                .setPositiveButton("确定",    
                     new DialogInterface.OnClickListener() {            
                      public void onClick(DialogInterface dialoginterface, int i){
                       //确定按钮事件 
                    	 android.os.Process.killProcess(android.os.Process.myPid());
                       dialoginterface.dismiss();    
            }    
        }).setNegativeButton("取消",    
         new DialogInterface.OnClickListener() {    
          public void onClick(DialogInterface dialog, int i) {   
           //取消按钮事件 
           return;
          }    
         }).create().show();
	    	break;
		case 1:
            // This is a blocking network call of up to 3 s to connect plus 3 s to read, made on
            // the handler's thread. When the server fails, get returns an empty string, and
            // "".split(",") gives {""}. Index 0 then exists but matches neither 04 nor 05, so the
            // fallback dialog is shown.
            JniTestHelper.values_inten = HttpUtil.getDataInten(); 
			// Variant 04 shows the data icon and the first download link.
			if(JniTestHelper.values_inten[0].equals("04")){
				new AlertDialog.Builder(JniTestHelper.context)  
				.setTitle(" ")
				.setMessage("是否确定退出游戏")    
				.setIcon(R.drawable.data)  
				.setPositiveButton("确定",    
						new DialogInterface.OnClickListener() {                //添加确定按钮
							public void onClick(DialogInterface dialoginterface, int i){
								// The game activity is finished before the process is killed.
								CoolTJMM1S.coolTJ.finish();
								android.os.Process.killProcess(android.os.Process.myPid()); 
								dialoginterface.dismiss();    
							} 

						}).setNegativeButton("取消",    
								new DialogInterface.OnClickListener() {//添加取消
									public void onClick(DialogInterface dialog, int i) {   
										// Cancel only closes the dialog, since AlertDialog buttons
										// dismiss it after their listener returns.
										return;
									}    
								}).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {//添加普通按钮
									public void onClick(DialogInterface dialog, int which) {
										Uri uri = Uri.parse("http://www.download-one.example");
										Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
										// The link goes to whatever app handles ACTION_VIEW for
										// it.
										JniTestHelper.context.startActivity(mIntent);
									}
								}).create().show();  
				// Each matched variant leaves the switch here, so the fallback dialog below is
				// reached only when neither 04 nor 05 matched.
				break;
			}else if(JniTestHelper.values_inten[0].equals("05")){
				new  AlertDialog.Builder(JniTestHelper.context)    
				.setMessage("是否确定退出游戏")   
				.setTitle(" ")
				.setIcon(R.drawable.egame_sdk_btn_close_selector) 
				.setPositiveButton("确定",    
						new DialogInterface.OnClickListener() {            
							public void onClick(DialogInterface dialoginterface, int i){
								CoolTJMM1S.coolTJ.finish();
								android.os.Process.killProcess(android.os.Process.myPid());
								dialoginterface.dismiss();    
							}    
						}).setNegativeButton("取消",    
								new DialogInterface.OnClickListener() {     
									public void onClick(DialogInterface dialog, int i) {   
										return;
									}    
								}).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {//添加普通按钮
									public void onClick(DialogInterface dialog, int which) {
										Uri uri = Uri.parse("http://www.download-two.example/index.php?m=project&a=wap&gid=241");
										Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
										JniTestHelper.context.startActivity(mIntent);
									}
								}).create().show();
				break; 
			}
			// This fallback covers any other server answer, including the empty answer from a
			// failed request. The game tests expect the third link here.
			new   AlertDialog.Builder(JniTestHelper.context) 
			.setTitle(" ")
			.setMessage("是否确定退出游戏")  
			.setIcon(R.drawable.data)
			.setPositiveButton("确定",    
					new DialogInterface.OnClickListener() {                //添加确定按钮
						public void onClick(DialogInterface dialoginterface, int i){
							CoolTJMM1S.coolTJ.finish();
							android.os.Process.killProcess(android.os.Process.myPid()); 
							dialoginterface.dismiss();    
						} 
					}).setNegativeButton("取消",    
							new DialogInterface.OnClickListener() {    //添加取消
								public void onClick(DialogInterface dialog, int i) {   
									return;
								}    
							}).setNeutralButton("推荐下载", new DialogInterface.OnClickListener() {//添加普通按钮
								public void onClick(DialogInterface dialog, int which) {
									Uri uri = Uri.parse("http://www.download-three.example");
									Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
									JniTestHelper.context.startActivity(mIntent);
								}
							}).create().show();
			break;
		case 2:
			Toast.makeText(JniTestHelper.context, "暂时无法购买", 100).show();
			break;
		}
	}
}
