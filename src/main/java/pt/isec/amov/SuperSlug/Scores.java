/*
 * Shows an online high-score table after first sending the player's stored best score to a server.
 * onCreate chooses the path: with no network it shows an error text, with no saved username it
 * opens a name dialog, and otherwise it runs an update. The AsyncTask subclasses chain through
 * onPostExecute. An accepted name check stores the name and runs an insert, and every insert or
 * update then runs the table load. The field Name is shared by the dialog, the name-check request
 * and its result handler.
 */
package pt.isec.amov.SuperSlug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Scores extends Activity{

	/**
	 * The dialog's OK handler sets this before CheckNameTask starts, and an accepted name is saved
	 * as USERNAME. The score upload reads USERNAME from preferences, not this field.
	 */
	String Name="";
	
	class LoadScoresTask extends AsyncTask<String, String, String>{
		
		/**
		 * Joins all response lines without separators. A status other than 200, or an I/O failure,
		 * leaves the builder empty, so the result is an empty string, never null.
		 */
		private	String getData(String uri) {
			StringBuilder strResp = new StringBuilder();
			HttpClient httpC = new DefaultHttpClient();
			HttpGet httpget = new HttpGet(uri);
			try {
				HttpResponse resposta = httpC.execute(httpget);
				StatusLine status = resposta.getStatusLine();
				if (status.getStatusCode()==200) {
					HttpEntity entity = resposta.getEntity();
					InputStream content = entity.getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(content));
					String line;
					while((line=br.readLine()) != null) {
						strResp.append(line);
					}
				} else
					Log.e("getDate", "Erro a obter informação");
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			return(strResp.toString());
		}

		@Override
		protected String doInBackground(String... params) {
			
			return getData(params[0]);
		}
		
		
		@Override
		protected void onPostExecute(String result) {
			try {
				// An empty or non-array response throws here. For example, the empty string from a
				// failed fetch skips the table and shows the error text in the catch block.
				JSONArray array = new JSONArray(result);
				TableLayout tbl = (TableLayout)findViewById(R.id.tableLayout1);
				for (int i=0;i<array.length();i++) {
					JSONObject obj_aux = array.getJSONObject(i);
					
					TableRow tr = new TableRow(getApplicationContext());
					tr.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
					tr.setGravity(Gravity.CENTER_HORIZONTAL);
					
					TextView tvPos = new TextView(getApplicationContext());
					tvPos.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
					tvPos.setGravity(Gravity.CENTER);
					// The expression is evaluated left to right, so i+1 is added as ints before
					// joining the string: i=0 gives "1º", not "01º". The array order alone decides
					// the ranks.
					tvPos.setText(i+1+"º");
					
					TextView tv = new TextView(getApplicationContext());
					tv.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
					tv.setGravity(Gravity.CENTER);
					tv.setText(obj_aux.getString("NAME"));
					
					TextView tv1 = new TextView(getApplicationContext());
					tv1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,TableRow.LayoutParams.WRAP_CONTENT));
					tv1.setGravity(Gravity.CENTER);
					tv1.setText(obj_aux.getString("SCORE"));
					
					// Highlight the row of the current user
					if (obj_aux.getString("NAME").equals(MainActivity.pref.getString("USERNAME",""))) {
						tvPos.setBackgroundColor(Color.WHITE);
						tvPos.setTextColor(Color.BLACK);
						tv.setBackgroundColor(Color.WHITE);
						tv.setTextColor(Color.BLACK);
						tv1.setBackgroundColor(Color.WHITE);
						tv1.setTextColor(Color.BLACK);
					}
					
					tr.addView(tvPos);
					tr.addView(tv);
					tr.addView(tv1);
					
					tbl.addView(tr);
				
				}
				
				TextView currentScore = (TextView)findViewById(R.id.textView1);
				// This appends rather than replaces, so the layout's label stays in front. A
				// stored HighScore of 1200 adds " 1200", and 0 appears when none was saved.
				currentScore.setText(currentScore.getText() + " " + String.valueOf(MainActivity.pref.getInt("HighScore", 0)));
				
			} catch (JSONException e) {
				e.printStackTrace();
				((TextView)findViewById(R.id.textView1)).setText(R.string.cync);
			}
		}
	}
	
	class CheckNameTask extends AsyncTask<String, String, String>{
		
		/**
		 * Sends Name as a form field and reads only the first response line. The status code is
		 * not checked, and any exception leaves the result null.
		 */
		private String getDataCheckName(String uri) {
			
			String line = null;
			
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(uri);
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("Name", Name));
			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

				HttpResponse response = httpClient.execute(httpPost);
				HttpEntity entity = response.getEntity();
				InputStream content = entity.getContent();

				BufferedReader br = new BufferedReader(
						new InputStreamReader(content));
				
				line = br.readLine();
				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (ParseException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			return line;
		}

		@Override
		protected String doInBackground(String... params) {
			
			return getDataCheckName(params[0]);
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			// Only an exact "0" reply counts as accepted. A null from a failed request, or any
			// other text, goes to the else branch.
			if ("0".equals(result)) {
				SharedPreferences.Editor editor = MainActivity.pref.edit();
				// The name is committed before SaveScoreTask starts because that task builds its
				// request from USERNAME in preferences.
				editor.putString("USERNAME", Name);
				editor.commit();
				
				SaveScoreTask myt = new SaveScoreTask();
				myt.execute("http://scores.example/Insert.php");
			} else {
				// The name is taken, or the check failed: the dialog comes back for another try.
				Toast.makeText(getApplicationContext(), "Username not available", Toast.LENGTH_SHORT).show();
				showDialog();
			}
			
		}
	}
	
	class SaveScoreTask extends AsyncTask<String, String, String> {

		/**
		 * Serves both insert and update, since the caller passes the endpoint. The body always
		 * carries USERNAME and HighScore from preferences, defaulting to an empty name and 0.
		 * Failures are only printed, and the returned placeholder is ignored by onPostExecute.
		 */
		public String Insert_UpdateData(String uri) {

			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(uri);
			List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>(
					2); 
			
			nameValuePairs.add(new BasicNameValuePair("Name",MainActivity.pref.getString("USERNAME", "")));
			nameValuePairs.add(new BasicNameValuePair("Score", String.valueOf(MainActivity.pref.getInt("HighScore", 0))));

			try {
				httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
				HttpResponse resposta;
				try {
					resposta = httpClient.execute(httpPost);
					StatusLine status = resposta.getStatusLine();
					if (status.getStatusCode() == 200) {
						Log.e("getDate", "Sucesso a obter informação");
					}
				} catch (ClientProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

			return " ";
		}

		@Override
		protected String doInBackground(String... params) {
			return Insert_UpdateData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			// Runs even when the upload failed, so the table is still loaded from whatever the
			// server returns.
			LoadScoresTask myt = new LoadScoresTask();
			myt.execute("http://scores.example/Select.php");
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scores);
		
		// The offline check comes first, so no task starts without a network. The table is hidden
		// and only the error text remains.
		if (!isOnline()) {
			((TableLayout)findViewById(R.id.tableLayout1)).setVisibility(View.INVISIBLE);
			((TextView)findViewById(R.id.textView1)).setText(R.string.cync);
		} else if (MainActivity.pref.getString("USERNAME", "").equalsIgnoreCase("")){
			// An empty stored username means no name was ever accepted, so one must be chosen and
			// checked before any upload.
			showDialog();
		} else {
			Name = MainActivity.pref.getString("USERNAME", "");
			SaveScoreTask myt = new SaveScoreTask();
			myt.execute("http://scores.example/Update.php");
		}
		
		
	}
	
	/**
	 * getActiveNetworkInfo gives null when there is no active network, which makes this return
	 * false. A connection that is still being set up counts as online.
	 */
	private boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
	    return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_scores, menu);
		return true;
	}
	
	/**
	 * Called from onCreate and again by CheckNameTask after each refusal, so every refusal builds
	 * a fresh dialog.
	 */
	public void showDialog() {
		
		final EditText input = new EditText(this);
		
		
		final AlertDialog d = new AlertDialog.Builder(this)
	    .setView(input)
	    .setTitle("Username:")
	    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

	        // Left empty because onShow replaces these handlers, and getButton returns the buttons
	        // only after the dialog is shown.
	        @Override
	        public void onClick(DialogInterface d, int which) { }
	    })
	    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface d, int which) {}
	    })
	    .create();

		// Buttons are rebound after showing so the dialog stays open on an invalid name
		d.setOnShowListener(new DialogInterface.OnShowListener() {

	    @Override
	    public void onShow(DialogInterface dialog) {

	        Button c = 	d.getButton(AlertDialog.BUTTON_NEGATIVE);
	        c.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View v) {
	                // Cancel closes the whole score screen, not just the dialog, so nothing is
	                // uploaded.
	                finish();
	            }
	        });

	        Button b = d.getButton(AlertDialog.BUTTON_POSITIVE);
	        b.setOnClickListener(new View.OnClickListener() {

	            @Override
	            public void onClick(View view) {
	                Name = input.getText().toString();
	                // Accepts 3 to 9 characters. "abc" passes, while "ab" (2) or a 10-character
	                // name shows the toast and keeps the dialog open.
	                if (Name.length()>2 && Name.length()<10) {
	                	CheckNameTask myt = new CheckNameTask();
	    				myt.execute("http://scores.example/Checkname.php");
		                // The dialog closes as soon as the check starts. On refusal, CheckNameTask
		                // opens a new dialog rather than reusing this one.
		                d.dismiss();
	                } else
	                	Toast.makeText(getApplicationContext(), "Username >2 && <10 Characters", Toast.LENGTH_SHORT).show();
	                
	            }
	        });
	    }
		});

		d.show();
	}

}
