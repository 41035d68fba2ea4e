/*
 * Holds one Context and hands out helper objects; each accessor builds a new Sharing or Marketing
 * around that Context, or a new PersianDate.
 */
package valvivik.amin.arialib;

import android.content.Context;

public class AriaLib  {
	private Context context;
    public AriaLib(Context ctx) {
		this.context = ctx;
	}
    
	public Sharing Sharing(){
		return new Sharing(context);
	}
	
	public Marketing Marketing(){
		return new Marketing(context);
	}
	
	public PersianDate PersianDate(){
		return new PersianDate();
	}
	
	
	
	
	
}
