/*
 * Opens pages in app stores. Each method puts a store URI, built from a package name, developer id
 * or search text, into an ACTION_VIEW or ACTION_EDIT intent and starts it through the stored
 * Context. Every method but Cafebazaar_SafheBarname1 starts the intent at once with NEW_TASK and
 * RESET_TASK_IF_NEEDED, so the Context need not be an Activity. Methods that call setPackage
 * resolve only inside that one store app; the others let the system match any handler of the
 * scheme or link. When nothing matches, startActivity throws ActivityNotFoundException, and no
 * method here catches it.
 */
package valvivik.amin.arialib;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Marketing {
    /**
     * The Context on which every starting method calls startActivity.
     */
    private Context context;
	public Marketing(Context ctx) {
		this.context = ctx;
	}

	//Open market - Safhe Barname!
	public void AllMarkets_SafheBarname(String PackageName){
		Intent MyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PackageName));

		// NEW_TASK is what allows startActivity from a non-Activity Context such as an
		// Application; without it the platform throws there.
		MyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		context.startActivity(MyIntent);
	}

	
	public void Cafebazaar_SafheBarname(String PackageName){
		Intent In = new Intent(Intent.ACTION_VIEW);
		In.setData(Uri.parse("bazaar://details?id="+PackageName));
		// setPackage restricts resolution to this one package, so when that package is not
		// installed the call throws instead of falling back to another store.
		In.setPackage("com.farsitel.bazaar");
		
		In.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		
		context.startActivity(In);
	}
	
	/**
	 * Same data and package as Cafebazaar_SafheBarname, but returned unstarted and without flags;
	 * the caller starts it and must add NEW_TASK itself if its Context is not an Activity.
	 */
	public Intent Cafebazaar_SafheBarname1(String PackageName){
		Intent In = new Intent(Intent.ACTION_VIEW);
		In.setData(Uri.parse("bazaar://details?id="+PackageName));
		In.setPackage("com.farsitel.bazaar");
		
		
		return In;
	}
	
	public void Cafebazaar_SafheNazar(String PackageName){
		// The ACTION_EDIT action is the only difference from Cafebazaar_SafheBarname, which sends
		// the same details URI.
		Intent In = new Intent(Intent.ACTION_EDIT);
		In.setData(Uri.parse("bazaar://details?id=" + PackageName));
		In.setPackage("com.farsitel.bazaar");
		
		In.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		
		context.startActivity(In);
	}
	
	public void Cafebazaar_SafheToseDahande(String DeveloperId){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The argument is a developer id, placed in the aid parameter after the fixed slug, not a
		// package name.
		intent.setData(Uri.parse("bazaar://collection?slug=by_author&aid="+DeveloperId));
		intent.setPackage("com.farsitel.bazaar");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	// Open Cando Market 
	public void Cando_SafheToseDahande(String DeveloperId){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Neither this nor the other cando methods call setPackage, so any app registered for the
		// cando scheme can answer.
		intent.setData(Uri.parse("cando://publisher?id=" + DeveloperId));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}
	
	//Open Cando - Safhe Nazar Haye Barname
	public void Cando_SafheNazar(String PackageName){
		Intent In = new Intent(Intent.ACTION_VIEW);
		In.setData(Uri.parse("cando://reviews?id=" + PackageName));
		In.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		context.startActivity(In);
	}
	
	//Open Cando - Safhe Nazar Dehi
	public void Cando_SafheNazarDehi(String PackageName){
		Intent In = new Intent(Intent.ACTION_VIEW);
		// The three package-based cando methods differ only in host: reviews, leave-review or
		// details, each followed by ?id=PackageName.
		In.setData(Uri.parse("cando://leave-review?id=" + PackageName));
		In.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		context.startActivity(In);
	}
	
	//Open Cando - Safhe Barname
	public void Cando_SafheBarname(String PackageName){
		Intent In = new Intent(Intent.ACTION_VIEW);
		In.setData(Uri.parse("cando://details?id=" + PackageName));
		In.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		context.startActivity(In);
	}
	
	// Open Irani Apps
	//Open Iranapps - safhe barname
	public void IranApps_SafheBarname(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("ir.tgbs.android.iranapp");
		intent.setData(Uri.parse("iranapps://app/" + PackageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Open Iranapps - Safhe Nazar Dehi
	public void IranApps_SafheNazarDehi(String PackageName, int Emtiaz){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("ir.tgbs.android.iranapp");
		intent.setData(Uri.parse("iranapps://app/" + PackageName + "?a=comment&r=" + Emtiaz));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//safhe tose dahande
	public void IranApps_SafheToseDahande(String DeveloperID){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("ir.tgbs.android.iranapp");
		intent.setData(Uri.parse("iranapps://user/" + DeveloperID));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Joste ju dar IranApps
	public void IranApps_SafheJosteJu(String Ebarat){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("ir.tgbs.android.iranapp");
		// Ebarat is appended without encoding, so a ? or # inside it starts the query or fragment
		// of the URI rather than staying in the search path.
		intent.setData(Uri.parse("iranapps://search/" + Ebarat));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}
	//barrasi dastebandi ba ebarat
	public void IranApps_SafheDasteBandi(String Ebarat){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setPackage("ir.tgbs.android.iranapp");
		intent.setData(Uri.parse("iranapps://cateogry/" + Ebarat))	;
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Open Myket
	// Nazar dehi Barname dar Myket agar barname nasb bashad
	public void Myket_SafheNazarDehi(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.parse keeps everything after # as the URI fragment; the string is not turned into
		// intent fields here, so the app resolving the myket scheme receives it as written.
		intent.setData(Uri.parse("myket://comment/#Intent;scheme=comment;package="+PackageName+";end"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Open Myket - Safhe Barname
	public void Myket_SafheBarname(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("myket://application/#Intent;scheme=myket;package="+PackageName+";end"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	// Safhe barname dar Myket va download barname
	public void Myket_SafheBarnameVaDownload(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("myket://download/#Intent;scheme=download;package="+PackageName+";end"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Open Myket - safhe barnamehaye tose dahande
	public void Myket_SafheToseDahande(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// This one is an http link, so a browser or any app claiming that web address may handle
		// it; the parameter is a package name.
		intent.setData(Uri.parse("http://myket.ir/DeveloperApps.aspx?Packagename="+PackageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Open Pars Hub

	//Open Search - Keywords!
	public void ParsHub_SafheBarname(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens a search for the package name passed as q, not a direct app page.
		intent.setData(Uri.parse("parshub://search?q="+PackageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//komente nazar application
	public void ParsHub_SafheNazarDehi(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("parshub://comment?q="+PackageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Safhe poshtibani - ertebat ba tose dahande
	public void ParsHub_SafheErtebatBaToseDahande(String PackageName){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("parshub://support?q="+PackageName));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}

	//Safhe barnamehaye tose dahande
	public void ParsHub_SafheToseDahande(String DeveloperID){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// type=APP is fixed; only the developer id varies.
		intent.setData(Uri.parse("parshub://collection?type=APP&id=" + DeveloperID));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		context.startActivity(intent);
	}
	




}
