/*
 * Gives Persian calendar dates as text or numbers by asking a fresh Main object on each call,
 * either for today or for a given year, month and day.
 */
package valvivik.amin.arialib;

public class PersianDate  {
	private int day;
	private int month;
	private int Year;
	
	public PersianDate() {

	}
	
 
	//Tarikh Shamsi
	// Sal, Mah va Ruz hame 0 --> tarikh emruz; ajza ba JodaKonande joda mishavand
	public String PersianDate(int Sal,int Mah,int Ruz,String JodaKonande){
		Main m1;
		// Only all three zero selects today; (0, 5, 3) still goes to the three-argument
		// constructor.
		if((Sal==0) && (Mah==0) && (Ruz==0)){ 
			 m1=new Main();
		}else{
			
			m1=new Main(Sal , Mah , Ruz); 
		}

		// Parts are joined as printed numbers with the separator: year 1395, month 4, day 2 with
		// "/" gives "1395/4/2", with no zero padding.
		return m1.getIranianYear() + JodaKonande + m1.getIranianMonth() + JodaKonande + m1.getIranianDay();
	}
	
	public int getPersianYear(){
		return new Main().getIranianYear();
	}
	
	public int getPersianMonth(){
		return new Main().getIranianMonth();
	}
	
	public int getPersianDay(){
		return new Main().getIranianDay();
	}
	
	/**
	 * Returns null when the name from getWeekDayStr matches none of the seven checks.
	 */
	public String getPersianWeekDay(){
		String persianWeekDay=null;
		String weekDay=new Main().getWeekDayStr();
		if(weekDay=="Monday"){persianWeekDay="\u062f\u0648 \u0634\u0646\u0628\u0647";}
		if(weekDay=="Tuesday"){persianWeekDay="\u0633\u0647 \u0634\u0646\u0628\u0647";}
		if(weekDay=="Wednesday"){persianWeekDay="\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";}
		if(weekDay=="Thursday"){persianWeekDay="\u067e\u0646\u062c\u0634\u0646\u0628\u0647";}
		if(weekDay=="Friday"){persianWeekDay="\u062c\u0645\u0639\u0647";}
		if(weekDay=="Saturday"){persianWeekDay="\u0634\u0646\u0628\u0647";}
		if(weekDay=="Sunday"){persianWeekDay="\u06cc\u06a9\u0634\u0646\u0628\u0647";}
		return persianWeekDay;
	}
	


}
