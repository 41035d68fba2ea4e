package valvivik.amin.arialib;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Sharing {
    /**
     * Package names of messaging apps, usable as the PackageName argument of the targeted methods
     * and isAppInstalled.
     */
    public static final String PACKAGE_TELEGRAM="org.telegram.messenger";
    public static final String PACKAGE_WHATSAPP="com.whatsapp";
    public static final String PACKAGE_BEETALK="com.beetalk";
    public static final String PACKAGE_LINE="jp.naver.line.android";
    public static final String PACKAGE_VIBER="com.viber.voip";
    public static final String PACKAGE_SKYPE="com.skype.raider";

	private final Context context;
	
    public Sharing(Context ctx) {
		this.context = ctx;
	}
    
    
    public void AddMediaToGallery( String Dir)
    {
       Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
       Uri contentUri = Uri.parse(Dir);
       mediaScanIntent.setData(contentUri);
       context.sendBroadcast(mediaScanIntent);
    }



	public Intent ShareApplication(String PackageName,String Subject){
	try {
		// Throws NameNotFoundException for an unknown package, caught below; publicSourceDir is
		// the path of that package's APK.
		ApplicationInfo ai = context.getPackageManager().getApplicationInfo(PackageName, 0);
		File srcFile = new File(ai.publicSourceDir);
		Intent share = new Intent();
		share.setAction(Intent.ACTION_SEND);
		share.setType("application/*");
		share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));

		// The chooser is returned unstarted and without NEW_TASK, so the caller starts it, adding
		// the flag if its Context is not an Activity.
		return Intent.createChooser(share, Subject);
	}catch (Exception e) {
		// Any failure shows the exception message in a long toast and falls through to return
		// null, so callers must check for null.
		Toast.makeText(context, "Error! >>>\n" + e.getMessage(), Toast.LENGTH_LONG).show();
	}
	return null;
	}
	
	
	public void ShareTextToAPP(String Text,String PackageName) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // With setPackage, an absent package or one that takes no text/plain send makes
        // startActivity throw ActivityNotFoundException; isAppInstalled can be checked first.
        shareIntent.setPackage(PackageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, Text);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(shareIntent);

    }
	
	public void ShareFileToAPP(String Dir,String FileName,String MIMEtype,String PackageName){
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType(MIMEtype);
        shareIntent.setPackage(PackageName);
		shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Dir));
		shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(shareIntent);
	}






	public boolean isAppInstalled(String PackageName){
			// Tests for a launcher intent, so an installed package with no launchable activity
			// also yields false.
			Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(PackageName);
			if (mIntent != null) {
				return true;
			}
			
			return false;
	}


	public void OpenLineProfile(String ID){
        // getLaunchIntentForPackage returns null when the package is not installed, so the lines
        // below need it present; isAppInstalled checks the same thing.
        Intent iIntent= context.getPackageManager().getLaunchIntentForPackage( "jp.naver.line.android" );

        iIntent.setData(Uri.parse("http://line.me/ti/p/~" + ID));
        iIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        context.startActivity(iIntent);

    }

    public void SharePicToAPP(String Dir,String PackageName){

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setPackage(PackageName);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Dir));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(shareIntent);

    }
	
    /**
     * Share Picture With All applications	
     */
	public void SharePic(String Dir,String Subject){

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Dir));
        // createChooser wraps the intent in a new one, so NEW_TASK is added to the outer intent as
        // well.
        context.startActivity(Intent.createChooser(shareIntent, Subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

    }

	/**
	 * Share BLOB To All Applications
	 * @throws IOException
	 */
	private void SharePicFromDB(byte[] data,String fileName,String Subject) throws IOException {
	        // fileName is joined to the external files folder, so "a.jpg" gives <external
	        // storage>/Android/data/<package>/files/a.jpg, overwriting any file of that name.
	        File file = new File(Combine(getDirDefaultExternal(), fileName));

	        FileOutputStream out = new FileOutputStream(file);

	        out.write(data);
	        out.close();

	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("image/*");
	        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
	        context.startActivity(Intent.createChooser(shareIntent, Subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	    }
	    /**
	     * Share Bitmap to All Applications
	     * @throws IOException
	     */
	    private void ShareBitmap(Bitmap bmp,String Subject) throws IOException {
	        // Every call writes to the same file named temp, so a later share replaces the image
	        // an earlier one pointed to.
	        File file = new File(Combine(getDirDefaultExternal(), "temp"));
	        FileOutputStream out = new FileOutputStream(file);
	        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        out.close();

	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("image/*");
	        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + file));
	        context.startActivity(Intent.createChooser(shareIntent, Subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	    }

	    /**
	     * Joins with File(parent, child), which puts one separator between the parts.
	     */
	    private String Combine(String path1, String path2)
	    {
	        File file1 = new File(path1);
	        File file2 = new File(file1, path2);
	        return file2.toString();
	    }

	    /**
	     * Share Bitmap to a specific Application
	     * @throws IOException
	     */
	    private void ShareBitmapToApp(Bitmap bmp,String PackageName) throws IOException {
	        File file = new File(Combine(getDirDefaultExternal(), "temp"));
	        FileOutputStream out = new FileOutputStream(file);
	        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
	        out.close();

	        Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType("image/*");
	        shareIntent.setPackage(PackageName);

	        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + Combine("", file.toString())));
	        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        context.startActivity(shareIntent);
	    }

	    private String getDirDefaultExternal() {
	    	
	    	
	        // Builds <external storage>/Android/data/<package name>/files and returns that path
	        // whether mkdirs succeeded or not.
	        final File file = new File(
	                Environment.getExternalStorageDirectory(),
	                "/Android/data/" + context.getPackageName() + "/files/");
	        file.mkdirs();
	        return file.toString();
	    }
	    
	    


	    public void ShareFile(String Dir,String MIMEtype,String Subject){
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
	        shareIntent.setType(MIMEtype);
	        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(Dir));
	        context.startActivity(Intent.createChooser(shareIntent, Subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	    
	    public void OpenInstaProfile(String Username){
	        // As in OpenLineProfile, this is null when the package is not installed.
	        Intent iIntent= context.getPackageManager().getLaunchIntentForPackage( "com.instagram.android" );
	        
	        // setComponent replaces the launcher target with the URL handler activity named here,
	        // which then receives the instagram.com/_u/ link for Username.
	        iIntent.setComponent(new ComponentName("com.instagram.android","com.instagram.android.activity.UrlHandlerActivity"));


	        
	        iIntent.setData(Uri.parse("http://instagram.com/_u/"+Username));
	        iIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        
	        
	        context.startActivity(iIntent);
	    }
	    
	    public boolean TestInterntConnection(){
	    	 ConnectivityManager cm = (ConnectivityManager) context
	    	      .getSystemService(Context.CONNECTIVITY_SERVICE);

	    	    NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    	    // A network that is still connecting counts as connected; no active network gives
	    	    // null and so false. Needs the ACCESS_NETWORK_STATE permission.
	    	    if (netInfo != null && netInfo.isConnectedOrConnecting()) {
	    	      return true;
	    	    }
	    	    return false;
	    }

        public boolean ClipboardHasText(){
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            return clipboard.hasText();
        }
	    
	    public void ShareText(String Text,String Subject){
	    	
	        Intent sendIntent = new Intent();
	        sendIntent.setAction(Intent.ACTION_SEND);
	        sendIntent.putExtra(Intent.EXTRA_TEXT, Text);
	        sendIntent.setType("text/plain");
	        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
	                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
	        context.startActivity(Intent.createChooser(sendIntent, Subject).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	    }
	    
	    public String getClipboadText(){
	    	ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	        CharSequence text = cm.getText();
	        // Null when the clipboard holds no text.
	        return text == null ? null : text.toString();
	    }
	    
	    public void setClipboadText(String Value){
	    	ClipboardManager cm = (ClipboardManager)context. getSystemService(Context.CLIPBOARD_SERVICE);
	        // Replaces whatever the clipboard held with Value as plain text.
	        cm.setText(Value);
	    }


}
