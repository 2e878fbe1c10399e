/*
 * Lists a month's festivals from a local calendar database and lets the user attach one timed
 * reminder to a festival. onCreateView inflates the layout, prepares interstitialAd and adManager,
 * opens the festival repository and restores the static reminder counter from the stored reminder
 * rows; onViewCreated then calls initCalendarView, which wires the month arrows and loads the
 * current month, and onResume reloads the current month on each return. Every month load turns the
 * shown month into first-day and last-day yyyy-MM-dd strings, asks the repository for festivals
 * between them and sizes the list to fit all rows. A row's plus sign records that festival in
 * fields and opens an options dialog, then the reminder dialog, whose pickers fill the time fields
 * that the save button validates before storing the reminder and handing its delay to
 * NotificationHelper.
 */
package unnamed;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import galdetec.hindu.calendar.R;
import galdetec.hindu.calendar.activities.Galdetec_Activity_Calender;
import galdetec.hindu.calendar.activities.Galdetec_Reminder_NotificationActivity;
import galdetec.hindu.calendar.support.utilities.MyApplication;

import com.startapp.android.publish.adsCommon.StartAppAd;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;


public class ReminderFragment  extends Fragment  {

	/**
	 * Static, so shared by every instance and by nextReminderTitle; onCreateView resets it from
	 * the stored rows, and each save press advances it before a row is written.
	 */
	private static int reminderCounter=0;
	/**
	 * Filled with today's date each time the date picker opens, so the picker always starts on
	 * today.
	 */
	private int pickedYear,  monthOfYear, dayOfMonth;
	private com.facebook.ads.h interstitialAd;
	private AdManager adManager;

	FestivalAdapter festivalAdapter;
	View rootView;
	ListView festivalsListView;
	ArrayList<Festival> festivals;
	/**
	 * Opened in onCreateView and closed in onDestroyView; getFestivals is only called between the
	 * two.
	 */
	CalendarRepository festivalRepository;

TextView monthTitleTextView, headingTextView,messageHeading,dayDateTextView;
	TextView remindTimeTextView,remindDateTextView;
	EditText titleEditText;
	ImageButton timeOption,dateOption;
	/**
	 * monthNumber and yearNumber hold the month in view as text; monthYear joins
	 * formatMonthNumber's result and the year with a dash, and showReminderDialog parses it back
	 * with the MM-yyyy pattern.
	 */
	String festivalDateText="", monthNumber,yearNumber,monthYear;
	/**
	 * selectedFestivalId is set by a row's plus sign and checked for duplicates; selectedDate is
	 * the picked day as yyyy/MM/dd, which the time listener puts in front of the time.
	 */
	String selectedFestivalId="",selectedDate="";


	/**
	 * Days added to the arrows' starting calendar once in initCalendarView; at 0 the arrows start
	 * from today.
	 */
	int dayOffset = 0;
	/** The month the arrows move from; onResume sets it back to today with the title. */
	Calendar calendar;

	Button cancelButton,saveButton;

	String festivalDescription="";

	/**
	 * reminderTimeMillis is the chosen moment, nowMillis the time it was checked against, and
	 * reminderDelayMillis their difference, which save refuses when negative and otherwise passes
	 * on as the notification delay.
	 */
	long reminderTimeMillis,nowMillis,reminderDelayMillis;

	/**
	 * Called once during setup and again from onAdClosed, so a new request follows each close.
	 */
	private void loadAd() {
		final AdRequest adRequest = new AdRequest.AdRequestBuilder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.build();
		adManager.loadAd(adRequest);

	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.f_festivals,
				container, false);
		interstitialAd = new com.facebook.ads.h(rootView.getContext(), AdConfig.fInterstitialAdId1);
		// Ad setup runs only when AdConfig.adsEnabled; any exception while wiring it is caught and
		// dropped, so the view is still built and returned.
		if(AdConfig.adsEnabled) {
			interstitialAd.a();
			try {
				interstitialAd
						.a(new com.facebook.ads.k() {
							@Override
							public void a(com.facebook.ads.a ad) {

							}

							// opens the reminder list and loads the next ad
							@Override
							public void b(com.facebook.ads.a ad) {
								startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
								interstitialAd.a();
							}

							@Override
							public void a(com.facebook.ads.a ad, com.facebook.ads.c error) {

							}

							@Override
							public void c(com.facebook.ads.a ad) {

							}

							@Override
							public void d(com.facebook.ads.a ad) {

							}

							@Override
							public void e(com.facebook.ads.a ad) {

							}
						});
			} catch (Exception e) {

			}
		}
		// Built even with ads off, because ReminderClickListener calls isLoaded() on it whenever
		// the interstitialAd check does not pass.
		adManager = new AdManager(rootView.getContext());
if(AdConfig.adsEnabled) {
	try {

		adManager.setAdUnitId(AdConfig.gInterstitialAdId1);
		adManager.setAdListener(new AdListener() {
			// opens the reminder list and loads the next ad
			@Override
			public void onAdClosed() {
				startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
				loadAd();
			}

			@Override
			public void onAdLoaded() {
			}
		});
		this.loadAd();
	}catch (Exception e){

	}
}

		festivalsListView = (ListView) rootView.findViewById( R.id.listview_festivals );
		festivals = new ArrayList<>();
		festivalRepository = new CalendarRepository(getActivity());
		festivalRepository.openDatabase();

		// Must exist before any dialog calls hasAttributeId or addItem on it.
		reminderDb = new ShoppingCartDbHelper(getActivity());
		Cursor cursor = reminderDb.getItems();

		if (cursor.getCount()==0){
			reminderCounter=0;
			cursor.close();

		}else {
			// The loop parses column 0 of every row and keeps only the last; with ids 1, 2 and 5
			// in cursor order the counter becomes 5, so the next save press advances it to 6 and
			// stores that.
			cursor.moveToFirst();
			for (int i=0;i<cursor.getCount();i++){
				reminderCounter = Integer.parseInt(cursor.getString(0));
				cursor.moveToNext();
			}
			cursor.close();

		}
		Log.e("reminderID","===>"+ reminderCounter);


		return rootView;
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after onCreateView, so rootView, festivalRepository and reminderDb exist; it also
		// creates calendar and monthTitleTextView, which onResume needs.
		initCalendarView();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The repository is reopened only in onCreateView, so a recreated view opens a new
		// connection before using it.
		festivalRepository.close();
	}
	@Override
	public void onResume() {
		super.onResume();

		// Assumes the shared context is a Galdetec_Activity_Calender; any other activity throws
		// ClassCastException here.
		Galdetec_Activity_Calender context = (Galdetec_Activity_Calender) NotificationHelper.getContext();
		long lDateTime = System.currentTimeMillis();
		// Resets the title and the arrow buttons' calendar to the current month.
		calendar.setTimeInMillis(lDateTime);
		monthTitleTextView.setText(context.getMonthName(context.getMonth(lDateTime)) + " - " + context.getYear(lDateTime));
		monthNumber= String.valueOf(context.getMonth(lDateTime));
		yearNumber= String.valueOf(context.getYear(lDateTime));
		monthYear=context.formatMonthNumber(context.getMonth(lDateTime)) + "-" + yearNumber;

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		// monthNumber is used as 1-based: it is lowered by one for Calendar's 0-based month and
		// day 1 is taken, so month 3 gives yyyy-03-01.
		String fristDate = simpleDateFormat.format(new Date( new GregorianCalendar(Integer.valueOf(yearNumber), Integer.valueOf(monthNumber) - 1, 1 ).getTime().getTime()));
		// end date
		String month = getMonth(fristDate);
		// getMonth's 1-based text is read by GregorianCalendar as the 0-based index of the next
		// month, and day 0 rolls back to the last day of the shown one: for February, index 2 is
		// March and day 0 is February 28 or 29; for December, index 12 rolls into next January and
		// back to December 31.
		String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new GregorianCalendar( Integer.valueOf(getYear(fristDate)), Integer.valueOf(month), 0).getTime());
		// The list and its adapter are replaced on every load, never updated in place.
		festivals = festivalRepository.getFestivals(fristDate, endDate);
		festivalAdapter = new FestivalAdapter(getActivity(), festivals);
		festivalsListView.setAdapter(festivalAdapter);

		// Must follow setAdapter, because the height is measured through the list's current
		// adapter.
		setListHeightToContent(festivalsListView);

	}

	/**
	 * Needs rootView and an open festivalRepository from onCreateView; it creates the arrows'
	 * calendar, binds every button and loads the current month once.
	 */
	public void initCalendarView() {

		calendar = Calendar.getInstance();
		final Galdetec_Activity_Calender context = (Galdetec_Activity_Calender) NotificationHelper.getContext();
		long lDateTime = System.currentTimeMillis();
		monthNumber= String.valueOf(context.getMonth(lDateTime));
		yearNumber= String.valueOf(context.getYear(lDateTime));
		monthYear=context.formatMonthNumber(context.getMonth(lDateTime)) + "-" + yearNumber;
		// Only the calendar field is shifted; the month loaded below comes from the clock values
		// read above.
		calendar.add(Calendar.DATE, dayOffset);

		monthTitleTextView = (TextView) rootView.findViewById(R.id.tv_month);
		Button updateMonth_custom_right = (Button) rootView.findViewById(R.id.b_right_arrow_custom);
		Button updateMonth_custom_left = (Button) rootView.findViewById(R.id.ib_left_arrow_custom);

		final ImageButton ib_left_arrow = (ImageButton) rootView.findViewById(R.id.ib_left_arrow);
		final ImageButton ib_right_arrow = (ImageButton) rootView.findViewById(R.id.ib_right_arrow);
		ImageButton ib_reminder = (ImageButton) rootView.findViewById(R.id.ib_reminder);
		ib_reminder.setOnClickListener(new ReminderClickListener());

		updateMonth_custom_right.setOnClickListener(new View.OnClickListener() {
			// show next month's calendar
			public void onClick(View v) {
				// The calendar moves first and the year is checked afterwards; when the new month
				// lands in the blocked year the move is undone, so the calendar never stays there
				// and the title and list keep the previous month.
				calendar.add(Calendar.MONTH, 1);
				Date resultdate = new Date((calendar.getTime()).getTime());
				monthNumber= String.valueOf(context.getMonth(resultdate.getTime()));
				yearNumber= String.valueOf(context.getYear(resultdate.getTime()));
				// stop before 2019 and grey out the right arrow
				if (yearNumber.equals("2019")) {
					calendar.add(Calendar.MONTH, -1);
					ib_right_arrow.setBackgroundResource(R.drawable.right_arrowgrey);
				}
				else {
					monthTitleTextView.setText(context.getMonthName(context.getMonth(resultdate.getTime())) + " - " + context.getYear(resultdate.getTime()));

					// start date
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

					String fristDate = simpleDateFormat.format(new Date( new GregorianCalendar(Integer.valueOf(yearNumber), Integer.valueOf(monthNumber) - 1, 1 ).getTime().getTime()));
			        // end date
					String month = getMonth(fristDate);
			        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new GregorianCalendar( Integer.valueOf(getYear(fristDate)), Integer.valueOf(month), 0).getTime());

					monthYear = context.formatMonthNumber(context.getMonth(resultdate.getTime())) + "-" + yearNumber;
					festivals = festivalRepository.getFestivals(fristDate, endDate);
					festivalAdapter = new FestivalAdapter(getActivity(), festivals);
					festivalsListView.setAdapter(festivalAdapter);
					setListHeightToContent(festivalsListView);

					// Every forward move restores the left arrow's normal image that a blocked
					// backward move may have greyed.
					ib_left_arrow.setBackgroundResource(R.mipmap.left_arrow);
				}

			}
		});

		updateMonth_custom_left.setOnClickListener(new View.OnClickListener() {
			// show previous month's calendar
			public void onClick(View v) {
				// Mirrors the right arrow: move back, check the year, and undo the move when it
				// lands in the blocked year.
				calendar.add(Calendar.MONTH, -1);
				Date resultdate = new Date((calendar.getTime()).getTime());
				monthNumber= String.valueOf(context.getMonth(resultdate.getTime()));
				yearNumber= String.valueOf(context.getYear(resultdate.getTime()));
				// stop after 2016 and grey out the left arrow
				if (yearNumber.equals("2016")) {
					calendar.add(Calendar.MONTH, 1);
					ib_left_arrow.setBackgroundResource(R.drawable.left_arrowgrey);
				}
				else {
					monthTitleTextView.setText(context.getMonthName(context.getMonth(resultdate.getTime())) + " - " + context.getYear(resultdate.getTime()));

		        // start date
					SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

					String fristDate = simpleDateFormat.format(new Date( new GregorianCalendar(Integer.valueOf(yearNumber), Integer.valueOf(monthNumber) - 1, 1 ).getTime().getTime()));
			        // end date
					String month = getMonth(fristDate);
			        String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new GregorianCalendar( Integer.valueOf(getYear(fristDate)), Integer.valueOf(month), 0).getTime());

					monthYear = context.formatMonthNumber(context.getMonth(resultdate.getTime())) + "-" + yearNumber;
					festivals = festivalRepository.getFestivals(fristDate, endDate);
					festivalAdapter = new FestivalAdapter(getActivity(), festivals);
					festivalsListView.setAdapter(festivalAdapter);
					setListHeightToContent(festivalsListView);

					// Every backward move restores the right arrow's normal image that a blocked
					// forward move may have greyed.
					ib_right_arrow.setBackgroundResource(R.mipmap.right_arrow);

				}

			}
		});

		// Same first-day and last-day derivation as the arrows, using the month captured from the
		// clock at the start of this method.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

		String fristDate = simpleDateFormat.format(new Date( new GregorianCalendar(Integer.valueOf(yearNumber), Integer.valueOf(monthNumber) - 1, 1 ).getTime().getTime()));
		// end date
		String month = getMonth(fristDate);
	    String endDate = new SimpleDateFormat("yyyy-MM-dd").format(new GregorianCalendar( Integer.valueOf(getYear(fristDate)), Integer.valueOf(month), 0).getTime());




		festivals = festivalRepository.getFestivals(fristDate, endDate);
		festivalAdapter = new FestivalAdapter(getActivity(), festivals);
		festivalsListView.setAdapter(festivalAdapter);
		setListHeightToContent(festivalsListView);

	}
	/**
	 * Parses yyyy-MM-dd in the US locale and returns the two-digit month, e.g. yyyy-03-01 gives
	 * 03; if parsing fails the trace is printed and the current month is returned, because cal
	 * still holds the present time.
	 */
	public String getMonth(String dateInString) {
		 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		 SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);
		 Calendar cal = Calendar.getInstance();
		 try {
		    cal.setTimeInMillis(formatter.parse(dateInString).getTime());
		 } catch (ParseException e) {
		    e.printStackTrace();
		 }
		 return sdf.format(cal.getTime());
	}
	/**
	 * Same parse as getMonth but returns the four-digit year, falling back to the current year
	 * when parsing fails.
	 */
	public String getYear(String dateInString) {
		 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		 SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
		 Calendar cal = Calendar.getInstance();
		 try {
		    cal.setTimeInMillis(formatter.parse(dateInString).getTime());
		 } catch (ParseException e) {
		    e.printStackTrace();
		 }
		 return sdf.format(cal.getTime());
	}
	/**
	 * Binds the festival list to rows; getItem and getItemId both return the position, so code
	 * that needs a Festival reads the list itself.
	 */
	public class FestivalAdapter extends BaseAdapter{

		Activity activity;
		ArrayList<Festival> festivals;

		public FestivalAdapter(Activity activity, ArrayList<Festival> festivals) {
			this.activity = activity;
			this.festivals = festivals;

		}

		@Override
		public int getCount() {
			return festivals.size();
		}

		@Override
		public Object getItem(int index) {
			return index;
		}

		@Override
		public long getItemId(int index) {
			return index;
		}

		@Override
		public View getView(final int index, View view, ViewGroup parent) {

			FestivalViewHolder festivalViewHolder;

			// A new row inflates the layout and keeps its child views in a tag; a recycled row
			// reuses that tag without further lookups.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				view = inflater.inflate(R.layout.festival_list, parent, false);

				festivalViewHolder = new FestivalViewHolder();

				festivalViewHolder.dateDayText = (TextView) view.findViewById(R.id.date_day_tv);
				festivalViewHolder.belowDateDayText = (TextView) view.findViewById(R.id.below_date_day_tv);
				festivalViewHolder.plusSign = (ImageView) view.findViewById(R.id.plus_sign);

				view.setTag(festivalViewHolder);
			} else {
				festivalViewHolder = (FestivalViewHolder) view.getTag();
			}

			final Festival festival = festivals.get(index);

			festivalViewHolder.dateDayText.setText(festival.getDate() + ", " + festival.getDay() );
			festivalViewHolder.belowDateDayText.setText(festival.getDescription());

			// The listener is set again on every bind, so a recycled row's plus sign always refers
			// to the festival now shown at that position.
			festivalViewHolder.plusSign.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					selectedFestivalId = "";

					selectedFestivalId = festival.getId();
					festivalDateText = festival.getDate() + ", " + festival.getDay() ;
					festivalDescription = festival.getDescription();
					showReminderOptions();
				}
			});

			return view;
		}

		public class FestivalViewHolder {

			TextView belowDateDayText;
			TextView dateDayText;
			ImageView plusSign;

		}

	}

	/**
	 * Sets the list's height to the sum of every row plus the dividers between them, so the list
	 * shows all rows at once; returns false and changes nothing when no adapter is set.
	 */
	public static boolean setListHeightToContent(ListView listView) {
        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) {
            return false;
        }
        // Example: 3 rows of 100 px with a 2 px divider give 300 + 2 × 2 = 304 px.
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, listView);

            // measure(0, 0) passes UNSPECIFIED specs with size 0, so each row reports its natural
            // height.
            view.measure(0, 0);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // An empty adapter has no divider, so its height is 0.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
        return true;
    }

	/**
	 * Created in onCreateView; the dialogs below read and write reminders through it.
	 */
	ShoppingCartDbHelper reminderDb;

	/**
	 * First step after a plus-sign tap: a title-less dialog whose remind option either refuses a
	 * duplicate or opens showReminderDialog, closing itself either way.
	 */
	public void showReminderOptions() {

		final Dialog dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.setContentView(R.layout.share_dialouge);

		LinearLayout remindLayout=(LinearLayout) dialog.findViewById(R.id.remind_ly);
		remindLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The festival id, kept in the attribute_id column of its reminder row, acts as the
				// duplicate key, so a festival can have at most one reminder.
				if (reminderDb.hasAttributeId(selectedFestivalId)){
					Toast.makeText(getActivity(),"This Reminder is already added by you",Toast.LENGTH_SHORT).show();
					dialog.dismiss();

				}

				else {
					showReminderDialog();
					dialog.dismiss();
				}

			}

		});

		dialog.show();
	}

	/**
	 * Builds the reminder form for the festival stored in the selection fields; the date and time
	 * pickers fill selectedDate, the shown date and time, and the millisecond fields, and save
	 * checks those before writing the row.
	 */
	public void showReminderDialog() {

		final Dialog dialog = new Dialog(getActivity());

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.remind_dialog);

		final Galdetec_Activity_Calender context = (Galdetec_Activity_Calender) NotificationHelper.getContext();

		Date date;
		String monthname="",month="",year="";
		try {
			// monthYear is parsed with MM-yyyy to recover the numeric month and year of the month
			// in view for the dialog heading.
			date = new SimpleDateFormat("MM-yyyy").parse(monthYear);
		month = new SimpleDateFormat("MM").format(date);
			year= new SimpleDateFormat("yyyy").format(date);
			monthname=new SimpleDateFormat("MMMM-yyyy").format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Integer.valueOf drops the leading zero of the MM text, so 03 reaches getMonthName as 3.
		String hindiMonthName=context.getMonthName(Integer.valueOf(month));

		remindTimeTextView = (TextView) dialog.findViewById(R.id.remind_time);
		remindDateTextView = (TextView) dialog.findViewById(R.id.remind_date);
		dayDateTextView = (TextView) dialog.findViewById(R.id.day_date);
		dayDateTextView.setVisibility(View.VISIBLE);

		titleEditText = (EditText) dialog.findViewById(R.id.remind_title);
		messageHeading = (TextView) dialog.findViewById(R.id.remind_message_heading);
		headingTextView = (TextView) dialog.findViewById(R.id.head) ;

		saveButton = (Button) dialog.findViewById(R.id.remind_save);
		cancelButton = (Button) dialog.findViewById(R.id.remind_cancel);

		timeOption = (ImageButton) dialog.findViewById(R.id.time_image);
		dateOption = (ImageButton) dialog.findViewById(R.id.date_image);

		LinearLayout timeLayout = (LinearLayout) dialog.findViewById(R.id.time_ly);
		LinearLayout dateLayout = (LinearLayout) dialog.findViewById(R.id.date_ly);
		final LinearLayout editLayout = (LinearLayout) dialog.findViewById(R.id.edit_ly);

		headingTextView.setText(festivalDateText);
                dayDateTextView.setText("त्यौहार - "+hindiMonthName+"-"+year);

		dayDateTextView.setTypeface(null, Typeface.BOLD);
		headingTextView.setTypeface(null, Typeface.BOLD);

		messageHeading.setText(festivalDescription);

			titleEditText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
					// The border appears once the title reaches 20 characters and is removed again
					// at 19 or fewer, e.g. deleting one character from a 20-character title clears
					// it.
					int length = s.length();
					if (length > 19) {
						editLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_border));

					} else {
						editLayout.setBackgroundResource(0);

					}
				}
			});

		timeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Calendar c = Calendar.getInstance();
				// Opens in 24-hour mode at the current hour and minute.
				TimePickerDialog timePicker = new TimePickerDialog(getActivity(), new TimeSetListener(), c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE),
						true);
				timePicker.setTitle("Select Time");
				timePicker.show();

			}

			class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
				public void onTimeSet(TimePicker view, int hour, int min) {

					// Minutes are zero-padded but hours are not, so hour 9 and minute 5 give
					// 9:05:00.
					String mm = min < 10 ? "0" + min : String.valueOf(min);

					String initialTime = hour + ":" + mm + ":00";
					// A time needs a date picked first: with selectedDate still empty the parse
					// below fails, reminderTimeMillis keeps its earlier value (0 when none) and
					// the time is refused. The extra :00 is trailing text that parse ignores.
					String currentTime = selectedDate + " " + initialTime + ":00";

					Date now = null;
					try {
						// Formatting and reparsing the current time at second precision drops its
						// milliseconds, so it compares at the same precision as the reminder time.
						now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date()));
					} catch (ParseException e) {
						e.printStackTrace();
					}
					nowMillis = now.getTime();

					try {
						Date remindeTime = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(currentTime);
						reminderTimeMillis = remindeTime.getTime();

					} catch (ParseException e) {
						e.printStackTrace();
					}

					// A time equal to now is accepted; only a strictly earlier one is refused.
					if (nowMillis > reminderTimeMillis) {
						Toast.makeText(getActivity(),"Please choose upcoming time",Toast.LENGTH_SHORT).show();

					} else {
						String timePrefix ="";
						String ssTime;

						try {
							// The 12-hour text depends on the default locale's marker; the
							// replacements below turn a.m./p.m. and am/pm forms into AM/PM, e.g.
							// 14:05 becomes 02:05 PM, which the date listener can then parse with
							// Locale.ENGLISH.
							ssTime = new SimpleDateFormat("hh:mm a")
										 .format(new SimpleDateFormat("HH:mm:ss")
										.parse(initialTime));

							if(ssTime.contains("a.m.")){
		                        ssTime = ssTime.replace("a.m.","AM");
							}
							else{
		                       ssTime = ssTime.replace("p.m.","PM");
							}

							if (ssTime.contains("am"))
							{
								timePrefix="AM";
								ssTime=ssTime.replace("am",timePrefix);
							}
							else
							{
								timePrefix="PM";
								ssTime=ssTime.replace("pm",timePrefix);
							}

							remindTimeTextView.setText( ssTime);
						} catch (Exception e) {
							e.printStackTrace();
						}
						// Only an accepted time sets the delay, so a rejected one leaves the delay
						// of the time still shown.
						reminderDelayMillis=(reminderTimeMillis-nowMillis);
					}
				}
			}


		});


		dateLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Calendar c = Calendar.getInstance();
				pickedYear = c.get(Calendar.YEAR);
				monthOfYear = c.get(Calendar.MONTH);
				dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
				// Opens on today, and the minimum date keeps past days from being picked.
				DatePickerDialog datePicker = new DatePickerDialog(getActivity(),new DateSetListener(), pickedYear, monthOfYear, dayOfMonth);
				datePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
				datePicker.show();

			}
			class DateSetListener implements DatePickerDialog.OnDateSetListener {

				public void onDateSet(DatePicker view, int year, int month, int day) {

					DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
					DateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
					DateFormat selectedDateFormat = new SimpleDateFormat("yyyy/MM/dd");

					Date date = null;
					try
					{
						// DatePicker months are 0-based, hence month+1; month 2 and day 7 give
						// yyyy-3-7, which the numeric parse accepts and selectedDateFormat writes
						// as yyyy/03/07.
						date = inputFormat.parse(year+"-"+(month+1)+"-"+day);
					}
					catch (ParseException e)
					{
						e.printStackTrace();
					}

					selectedDate = selectedDateFormat.format(date);
					remindDateTextView.setText(displayFormat.format(date));
					// A time already shown is measured again from the new date; save refuses it
					// if it has passed.
					try {
						// The shown time, e.g. 02:05 PM, must match hh:mm a in English; with no
						// time shown yet the parse throws and both millisecond fields keep their
						// values.
						reminderTimeMillis = new SimpleDateFormat("yyyy/MM/dd hh:mm a", Locale.ENGLISH).parse(selectedDate + " " + remindTimeTextView.getText()).getTime();
						reminderDelayMillis = reminderTimeMillis - new Date().getTime();
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}
			}

		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// advances the reminder counter; the returned title is not used
				nextReminderTitle();
				String remindTitle = titleEditText.getText().toString().trim();
				String date = remindDateTextView.getText().toString().trim();
				String time = remindTimeTextView.getText().toString().trim();
				String remindMessage = messageHeading.getText().toString().trim();
				String dateDay = dayDateTextView.getText().toString().trim();

				// Checks run in order and stop at the first failure: title, date, time, a negative
				// delay, then the message.
				if (remindTitle.length()==0) {
					titleEditText.requestFocus();
					titleEditText.setError("Please enter remind title");

				}else if (date.length()==0) {
					Toast.makeText(getActivity(),"Please select remind date",Toast.LENGTH_SHORT).show();

				}else if (time.length()==0) {
					Toast.makeText(getActivity(),"Please select remind time",Toast.LENGTH_SHORT).show();
				}else if (reminderDelayMillis < 0) {
					Toast.makeText(getActivity(),"Please choose upcoming time",Toast.LENGTH_SHORT).show();
				}

				else if (remindMessage.length()==0) {
					Toast.makeText(getActivity(),"Your reminder is empty",Toast.LENGTH_SHORT).show();

				}
				else {

					// The row id is the counter just advanced by nextReminderTitle, e.g. 6 when
					// the stored rows ended at 5 and save was pressed once; the same value goes to
					// showNotification.
					reminderDb.addItem(String.valueOf(reminderCounter), remindTitle, date, time, festivalDescription,festivalDateText,dateDay,"","",selectedFestivalId,"");
					dialog.dismiss();
					Toast.makeText(getActivity(),"Reminder Added Successfully",Toast.LENGTH_SHORT).show();
					// reminderDelayMillis comes from the shown date and time.
					NotificationHelper.showNotification(getActivity(),reminderDelayMillis, reminderCounter,remindTitle,date,time,festivalDescription,festivalDateText,dateDay);

				}

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Returns the label for the current counter value and then advances it: with the counter at 5
	 * it returns Reminder-5 and leaves 6. Being static and synchronized, it locks on the class.
	 */
	public synchronized static String nextReminderTitle() {
		String title = "Reminder-" + reminderCounter;
		reminderCounter++;

		return title;
	}

	/**
	 * When interstitialAd passes its b() check, c() is called on it; otherwise a loaded adManager
	 * is shown, and its onAdClosed opens the reminder list. Only when neither is ready is the list
	 * opened straight away, followed by an extra ad call.
	 */
	class ReminderClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			if (interstitialAd != null && interstitialAd.b()) {
				interstitialAd.c();
			}
		   else if(adManager.isLoaded()){
				adManager.show();
			}
			else {
				startActivity(new Intent(getActivity(), Galdetec_Reminder_NotificationActivity.class));
				if (AdConfig.startAppId != "")
					StartAppAd.showAd(MyApplication.getInstance());
			}
		}
	}

}
