/*
 * Handles redeem codes. On construction, a 30-slot int array is loaded from the private file
 * "ttjjedit.dat", and SaveData can write it back. getEditData checks input against the fixed list
 * in freeStr. setEdit posts message 1 to mHandler, which builds a text-input dialog. Its confirm
 * button sends non-empty input through HttpUtil to JniTestHelper.GetInstallMoney when a network is
 * available. The handler then calls FuQianActiveCode.start with the activity.
 */
package talravo.smsPack;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.Toast;

import com.argt.jdqs.R;
import com.selbedex.FuQianActiveCode;
import com.zalvemex.daysnipe43.CoolTJMM1S;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;

@SuppressLint("HandlerLeak")
public class EditLayer{
	public Activity instance;
	public EditLayer(Activity _activity){
		instance = _activity;
		readData();
	}
	
	public void setEdit(){
		// Posting to the handler runs the dialog code on the thread whose Looper the Handler was
		// bound to when this object was created, so setEdit can be called from any thread.
		mHandler.sendEmptyMessage(1);
	}
	
	public Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case 1:

				final EditText inputServer = new EditText(instance);
				AlertDialog.Builder builder = new AlertDialog.Builder(instance);
				builder.setTitle("天天狙击兑换码").setIcon(R.drawable.egame_sdk_btn_green_selector).setView(inputServer).setNegativeButton(
						"取消", null);
				builder.setPositiveButton("确定", new AlertDialog.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						nameString = inputServer.getText().toString();
						// isWiffData is set before the input is checked, so it becomes true even
						// when the input is empty or the network is down.
						JniTestHelper.isWiffData = true;
						// The input is compared untrimmed, so text made only of spaces counts as
						// input.
						if(nameString.equals("")){
							Toast.makeText(JniTestHelper.instance, "无效的输入", 100).show();
						}else{
							// This relies on a CoolTJMM1S having been constructed, since coolTJ is
							// read through its static field.
							if(CoolTJMM1S.coolTJ.isNetworkAvailable()){
								JniTestHelper.GetInstallMoney(HttpUtil.getInviteData(nameString));
							}else{
								Toast.makeText(JniTestHelper.instance, "网络连接异常，请检查网络是否正常连接!", 100).show();
							}
						}
					}
				});
				FuQianActiveCode.start(instance);
				break;
			}
		}
	};
	/**
	 * nameString is static, so it keeps the last confirmed text across EditLayer instances.
	 */
	public static String nameString;
	public int[] freedata = new int[30];
	public String[] freeStr = new String[]{
			"5f17nv",
			"hj5igh",
			"6y3j1n",
			"h58se9",
			"w1g1hj",
			"4k8y2g",
			"2s1s45",
			"h8g2hd",
			"f2s1gh",
			"85d3gh",

			"21ys9t",
			"sd87g7",
			"a33fg1",
			"s0v1v4",
			"etghjh",
			"kj0l1p",
			"o4ou1t",
			"yf0b0v",
			"as12q4",
			"f1s1fg",

			"41fg1s",
			"hg14j4",
			"k5hgt6",
			"3df3s1",
			"b1sd32",
			"e5b1d5",
			"f22jg0",
			"sd4gf5",
			"j1d47f",
			"h1htr5",
			

			"atapt6"
	};

	public static final String SaveStr = "ttjjedit.dat";
	
	public boolean getEditData(String input){
		 boolean flag = false;
		 // Stops at the first exact, case-sensitive match. For example, "hj5igh" returns true at i
		 // = 1.
		 for(int i=0; i<freedata.length; i++){
			 if(input.equals(freeStr[i]) ){
				 flag = true;
				 break;
			 }
		 }
		 return flag;
	}	
	
    public void SaveData(){
        try{
			// MODE_PRIVATE replaces any previous contents. Each int is written as four big-endian
			// bytes, 120 bytes in all.
			FileOutputStream fos = instance.openFileOutput(SaveStr, Context.MODE_PRIVATE);
            DataOutputStream dos = new DataOutputStream(fos);
            for(int i=0; i<freedata.length; i++){
	            	dos.writeInt(freedata[i]);
            }
            dos.close();
            fos.close();
        } catch(Exception exception){
            // Any failure is only printed, so the caller cannot tell whether the file was written.
            exception.printStackTrace();
        }
    }	
    
    public void readData(){
        try
        {
			FileInputStream fis = instance.openFileInput(SaveStr);
            DataInputStream dis = new DataInputStream(fis);
            for(int i=0; i<freedata.length; i++){
            		// Reads back the same 30 ints SaveData writes, in the same order.
            		freedata[i]=dis.readInt();
            }
            dis.close();
            fis.close();
        }
        catch(Exception exception)
        {
        	// On first run the file is missing, so control lands here and SaveData creates the
        	// file from the current array. A short file keeps the values read before the failure,
        	// and the whole array is then written back.
        	SaveData();
        }    
    }		

}
