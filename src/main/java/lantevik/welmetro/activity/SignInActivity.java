/*
 * Collects server URL, port, username and password for sign-in, and lets the user pick a server
 * entry from a horizontal list. The "from" intent extra picks the mode: "stream" turns isXuiLogin
 * off, and the mode decides which preference flag and which table feed the server list. Five
 * buttons each get a SignInClickListener with their own step number. showForm swaps the form with
 * a progress bar and back. Back, by key or by onBackPressed, opens the exit dialog.
 */
package lantevik.welmetro.activity;

import welmetro.ui.StreamListAdapter;

import app.base.BaseActivity;

import app.ui.AppUtils;

import app.store.FavoritesStore;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.main.AppDialogs;
import app.main.AccountSettings;
import app.main.ApiHelper;

import app.callback.SignInClickListener;
import app.callback.MultiCallback;

import app.click.MultiActionClickListener;

import app.dialog.LoadingDialog;

import app.item.ServerItem;

import lantevik.welmetro.R;

public class SignInActivity extends BaseActivity {

    public FavoritesStore   database;
    public LoadingDialog    dialog;
    public ApiHelper        apiHelper;
    public EditText         urlInput, portInput, usernameInput, passwordInput;
    public StreamListAdapter dnsAdapter;
    public LinearLayout     formLayout;
    public AccountSettings  preferences;

    /**
     * passwordVisible starts FALSE, so the icon below starts as R.drawable.eye; isXuiLogin starts
     * TRUE and only the "stream" extra clears it.
     */
    public Boolean passwordVisible = Boolean.FALSE,
            isXuiLogin      = Boolean.TRUE;

    @Override
    public final int getLayoutResource() {
        return R.layout.a_signin;
    }

    @Override
    public final void onBackPressed() {
        AppDialogs.showExitDialog(SignInActivity.this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        AppUtils.setupWindow(this);

        AppUtils.setupDisplay(this);

        AppUtils.setupTheme(this);

        AppUtils.setupInput(this);

        findViewById(R.id.container).setBackgroundResource(AppUtils.getBackgroundResource(this));

        String loginType = getIntent().getStringExtra("from");
        // The null check comes first because the extra may be absent; an absent extra or any value
        // other than "stream" keeps the xui mode.
        if (loginType != null && loginType.equals("stream")) {
            isXuiLogin = Boolean.FALSE;
        }

        dialog      = new LoadingDialog(this);
        apiHelper   = new ApiHelper(this, 5);
        preferences = new AccountSettings(this, 2);
        database    = new FavoritesStore(this);

        formLayout       = findViewById(R.id.ll_sign_in_form);
        usernameInput   = findViewById(R.id.et_username);
        passwordInput   = findViewById(R.id.et_password);
        urlInput        = findViewById(R.id.et_base_url);
        portInput       = findViewById(R.id.et_port);
        ImageView sign_in_pass_iv = findViewById(R.id.iv_pass_show_hide);
        sign_in_pass_iv.setImageResource(Boolean.TRUE.equals(passwordVisible) ? R.drawable.eye_back : R.drawable.eye);
        sign_in_pass_iv.setOnClickListener(new MultiActionClickListener(this,6, sign_in_pass_iv));

        findViewById(R.id.btn_sign_in_now).setOnClickListener(new SignInClickListener(this,0));
        findViewById(R.id.btn_sign_in_more).setOnClickListener(new SignInClickListener(this,1));
        findViewById(R.id.btn_sign_in_playlist).setOnClickListener(new SignInClickListener(this,2));
        findViewById(R.id.btn_sign_in_url).setOnClickListener(new SignInClickListener(this,3));
        findViewById(R.id.btn_sign_in_local).setOnClickListener(new SignInClickListener(this,4));

        // DNS List
        RecyclerView dnsList = findViewById(R.id.rv_dns);
        dnsList.setHasFixedSize(true);
        dnsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dnsList.setNestedScrollingEnabled(false);

        // Index 0 always holds the "External" entry with an empty second value, and the code below
        // selects it, so the list never starts empty.
        ArrayList dnsItems = new ArrayList<>();
        dnsItems.add(new ServerItem("External", ""));
        try {
            if (Boolean.TRUE.equals(isXuiLogin)){ // xui
                // getBoolean falls back to false, so when the flag was never stored the list is
                // hidden and holds only the "External" entry.
                if (Boolean.TRUE.equals(((SharedPreferences) preferences.sharedPreferences).getBoolean("is_xui_dns",false))){
                    ArrayList list = new ArrayList<>(database.getDnsList("tbl_dns_xui"));
                    // An empty table adds nothing but leaves the list visible, with "External" as
                    // its only item.
                    if (!list.isEmpty()){
                        dnsItems.addAll(list);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            } else { // stream
                if (Boolean.TRUE.equals(((SharedPreferences) preferences.sharedPreferences).getBoolean("is_stream_dns",false))){
                    ArrayList list = new ArrayList<>(database.getDnsList("tbl_dns_stream"));
                    if (!list.isEmpty()){
                        dnsItems.addAll(list);
                    }
                } else {
                    dnsList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        dnsAdapter = new StreamListAdapter(this, dnsItems, new MultiCallback(this,3));
        dnsList.setAdapter(dnsAdapter);
        // Position 0 is marked selected and the adapter refreshed, so the "External" entry shows
        // as chosen at start.
        dnsAdapter.selectedPosition = 0;
        dnsAdapter.notifyDataSetChanged();

        // On a TV device the username field takes focus first.
        if (AppUtils.isTvDevice(SignInActivity.this)){
            usernameInput.requestFocus();
        }
    }

    @SuppressLint("GestureBackNavigation")
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only the back key is intercepted. Home and every other key go to the superclass,
            // unlike the other activities here, which also handle home.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppDialogs.showExitDialog(SignInActivity.this);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With show true, ll_sign_in_frm appears, pb_sign_in hides and, on a TV device, the sign-in
     * button takes focus. With false, the form hides and the progress bar shows.
     */
    public static void showForm(SignInActivity activity, boolean show) {
        if (show) {
            activity.findViewById(R.id.ll_sign_in_frm).setVisibility(View.VISIBLE);

            activity.findViewById(R.id.pb_sign_in).setVisibility(View.GONE);

            if (AppUtils.isTvDevice(activity)){
                activity.findViewById(R.id.btn_sign_in_now).requestFocus();
            }
        } else {
            activity.findViewById(R.id.ll_sign_in_frm).setVisibility(View.GONE);

            activity.findViewById(R.id.pb_sign_in).setVisibility(View.VISIBLE);
        }
    }
}
