/*
 * Main screen of an offline English dictionary. It loads every word from the database handler into
 * a searchable list and filters that list as the user types. Picking a word opens the detail
 * activity, passing the word under the "lstval" extra. With the search box empty, it shows a
 * randomly picked word of the day and today's date instead of the list. An interstitial ad is
 * loaded at start and requested again on some list taps. The saved dark-mode preference picks the
 * theme before any view is built.
 */
package com.renvalix.apps.englishdictonaryoffline;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.multidex.MultiDex;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.color.MaterialColors;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	TextView textView;
	ListView lv;
	ArrayList<String> values;
	EditText searchtxt;
	ImageView searchbtn;
	ImageView clrbtn;
	Animation animShake;
	TextView tclock;
	TextView wordOfTheDayText;
	/**
	 * Random word picked in onCreate when the search box starts empty; it stays null otherwise,
	 * and onClick passes it as is to the detail screen.
	 */
	String wordOfTheDay;

	/**
	 * Ad from the latest successful load; set back to null when it is dismissed, fails to show or
	 * a later load fails, so a shown ad is not offered again.
	 */
	private InterstitialAd interstitialAd;

	AppPreferenceManager preferenceManager;

	@Override
	protected void attachBaseContext(Context newBase) {
		super.attachBaseContext(newBase);
		// Installing MultiDex before onCreate lets classes in secondary dex files load on
		// platforms without native multidex support.
		MultiDex.install(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferenceManager = new AppPreferenceManager(this);

		// setTheme must run before setContentView; otherwise the layout inflates with the default
		// theme and the toolbarColor attribute read below comes from that theme.
		if (preferenceManager.getDarkModeState()) {
			setTheme(R.style.AppThemeDark_NoActionBar);
		} else
			setTheme(R.style.AppTheme_NoActionBar);
		setContentView(R.layout.activity_main);

		Random r = new Random();

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Resolves toolbarColor from the active theme, so day and night themes can give different
		// toolbar colours; Color.BLACK is used if the theme lacks the attribute.
		int activeColor = MaterialColors.getColor(this, R.attr.toolbarColor, Color.BLACK);
		if(getSupportActionBar()!=null) {
			getSupportActionBar().setBackgroundDrawable(new ColorDrawable(activeColor));
			getSupportActionBar().setTitle("\tEnglish Dictionary");
		}
		toolbar.setTitleTextColor(getResources().getColor(R.color.textColorNight));

		// Initialize the Google Mobile Ads SDK
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});

		loadAd();

		searchtxt = findViewById(R.id.search);
		lv = findViewById(R.id.list_view);
		searchbtn = findViewById(R.id.searchbtn);
		tclock = findViewById(R.id.tclock);
		wordOfTheDayText = findViewById(R.id.newstring);
		clrbtn = findViewById(R.id.clrbtn);

		Database_Handler db = new Database_Handler(getApplication());
		// The cast requires getData to return an ArrayList at runtime; this one list backs the
		// adapter, the exact-match check on the search button and the word of the day.
		values = (ArrayList<String>) db.getData();
		textView = findViewById(R.id.word);

		final SearchableAdapter adapter = new SearchableAdapter(this, values);
		lv.setAdapter(adapter);
		wordOfTheDayText.setOnClickListener(this);

		if (searchtxt.length() == 0) {
			searchbtn.clearAnimation();
			tclock.setVisibility(View.VISIBLE);
			wordOfTheDayText.setVisibility(View.VISIBLE);
			// nextInt needs a positive bound, so an empty word list throws here; with 3000 words
			// the index falls in 0 to 2999.
			wordOfTheDay = values.get(r.nextInt(values.size()));
			wordOfTheDayText.setText(wordOfTheDay + "\nTAP HERE FOR THE MEANING!");
		}

		searchtxt.setHintTextColor(Color.parseColor("#defeff"));
		// beforeTextChanged always hides the list and shows the word-of-the-day views, and
		// onTextChanged then sets the final state from the new length: empty detaches the adapter,
		// non-empty reattaches it and filters by the typed text.
		searchtxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				lv.setVisibility(View.GONE);
				tclock.setVisibility(View.VISIBLE);
				wordOfTheDayText.setVisibility(View.VISIBLE);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (searchtxt.length() == 0) {
					lv.setAdapter(null);
					tclock.setVisibility(View.VISIBLE);
					wordOfTheDayText.setVisibility(View.VISIBLE);
					searchbtn.clearAnimation();
				} else {
					wordOfTheDayText.setVisibility(View.GONE);
					tclock.setVisibility(View.GONE);
					lv.setAdapter(adapter);
					lv.setVisibility(View.VISIBLE);
					adapter.getFilter().filter(s);
					// The shake animation is reloaded and restarted on each keystroke while text
					// is present, and cleared once the box is empty.
					animShake = AnimationUtils.loadAnimation(MainActivity.this,R.anim.shake);
					searchbtn.startAnimation(animShake);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Rows 0, 5, 10 and so on trigger the ad; row 3 does not. The load started here is
				// asynchronous, so showInterstitial shows an ad from an earlier load if one is
				// held, and only logs otherwise.
				if(position%5==0) {    // show an interstitial ad on every fifth position
					loadAd();
					showInterstitial();
				}
				// The word is read through the list view's adapter rather than from values.
				String itemValue = (String)lv.getItemAtPosition(position);
				Intent intent = new Intent(MainActivity.this, CollapsingToolbarLayoutActivity.class);
				// Add extra data to an intent for the intent object
				intent.putExtra("lstval", itemValue);
				startActivity(intent);
			}
		});

		searchbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input only shows a toast. Otherwise the text must equal a list entry
				// exactly, case and spaces included: typing "apple" does not match an entry stored
				// as "Apple".
				if (searchtxt.getText().toString().equals("")) {
					lv.setVisibility(View.GONE);
					Toast.makeText(MainActivity.this, "Enter Text To Search", Toast.LENGTH_LONG).show();
				} else {
					if (!values.contains(searchtxt.getText().toString())) {
						Toast.makeText(MainActivity.this, "Word not found!!!!", Toast.LENGTH_LONG).show();
						lv.setVisibility(View.GONE);
						wordOfTheDayText.setVisibility(View.GONE);
						tclock.setVisibility(View.GONE);
					} else {
						String word = searchtxt.getText().toString();
						Intent intent = new Intent(MainActivity.this, CollapsingToolbarLayoutActivity.class);
						intent.putExtra("lstval", word);
						startActivity(intent);
					}
				}
			}
		});

		clrbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Setting empty text fires the watcher, which detaches the adapter and brings back
				// the word-of-the-day views.
				searchtxt.setText("");
			}
		});

		Calendar calendar = Calendar.getInstance();
		// Pattern gives a zero-padded day, month and four-digit year joined by hyphens, in the
		// device's default time zone.
		SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
		String strDate = mdformat.format(calendar.getTime());
		System.out.println("Current Date Time : " + strDate);
		tclock.setText("Word of the day"+"\t\t\t" + strDate);
	}

	public void loadAd()
	{
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; on success the callback stores the ad and attaches a
		// full-screen callback that clears the field again after use.
		InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd interstitialAd) {
				MainActivity.this.interstitialAd = interstitialAd;
				Log.i("TAG", "onAdLoaded");
				interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
					@Override
					public void onAdDismissedFullScreenContent() {
						// Called when fullscreen content is dismissed.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						MainActivity.this.interstitialAd = null;
						Log.d("TAG", "The ad was dismissed.");
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						// Called when fullscreen content failed to show.
						// Make sure to set your reference to null so you don't
						// show it a second time.
						MainActivity.this.interstitialAd = null;
						Log.d("TAG", "The ad failed to show.");
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Called when fullscreen content is shown.
						Log.d("TAG", "The ad was shown.");
					}
				});
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				// Handle the error
				Log.i("TAG", loadAdError.getMessage());
				interstitialAd = null;
			}
		});
	}

	private void showInterstitial() {
		// Show the ad if it's ready.
		if (interstitialAd != null) {
			// show only starts the display; the callback set in loadAd clears the field once the
			// ad is dismissed or fails to show.
			interstitialAd.show(this);
		} else {
			Log.d("TAG", "The ad failed to show.");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this,CollapsingToolbarLayoutActivity.class);
		// Opens the word of the day; this listener is registered only on wordOfTheDayText, so v is
		// not checked.
		intent.putExtra("lstval",wordOfTheDay);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back press asks for confirmation; only Yes finishes the activity, and No just closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setMessage("Are you sure you want to exit?")
				.setTitle("हिंदी शब्दकोश")
				.setIcon(R.mipmap.ic_launcher)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				})
				.setNegativeButton("No", null)
				.show();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.setting_menu,menu);
		return true;
	}

	// Settings click

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here; other items go to the default handling.
		if (item.getItemId() == R.id.settings) {
			startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
