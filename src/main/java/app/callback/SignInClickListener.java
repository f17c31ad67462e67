package app.callback;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.decoder.CallbackDispatcher;
import app.iptv.SignInTask;
import app.main.ApiHelper;
import app.toast.ToastHelper;
import app.ui.AppUtils;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddPlaylistActivity;
import lantevik.welmetro.activity.AddSingleURLActivity;
import lantevik.welmetro.activity.SignInActivity;
import lantevik.welmetro.activity.SignInDeviceActivity;

import app.item.ServerItem;

/**
 * Sign-in form buttons. Kind 0: the server is the selected DNS row, or the typed address and port
 * ("http://" added when missing); empty fields are refused before any request; then SignInTask
 * with CallbackDispatcher kind 9. Kind 1 ("more servers"): the accounts of this device. Kinds 2 and
 * 3: add an M3U playlist, add a stream URL. Kind 4: the local videos, as the login type.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final int kind;

    public SignInClickListener(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        SignInActivity screen = activity;
        if (kind == 1) {
            Intent intent = new Intent(screen, SignInDeviceActivity.class);
            intent.putExtra("auto", false);
            screen.startActivity(intent);
            return;
        }
        if (kind == 2 || kind == 3) {
            screen.startActivity(new Intent(screen, kind == 2 ? AddPlaylistActivity.class : AddSingleURLActivity.class));
            return;
        }
        if (kind == 4) {
            // Local videos become the login type, so the launcher opens them on the next start.
            screen.preferences.setLoginType("videos");
            AppUtils.openHome(screen);
            return;
        }
        String server;
        int selected = screen.dnsAdapter.selectedPosition;
        if (selected > 0 && selected < screen.dnsAdapter.items.size()) {
            server = ((ServerItem) screen.dnsAdapter.items.get(selected)).url.trim();
        } else {
            server = screen.urlInput.getText().toString().trim();
            if (server.isEmpty()) {
                refuse(screen.urlInput);
                return;
            }
            if (!server.startsWith("http://") && !server.startsWith("https://")) {
                server = "http://" + server;
            }
            String port = screen.portInput.getText().toString().trim();
            if (!port.isEmpty()) {
                while (server.endsWith("/")) {
                    server = server.substring(0, server.length() - 1);
                }
                server = server + ":" + port;
            }
        }
        String username = screen.usernameInput.getText().toString().trim();
        String password = screen.passwordInput.getText().toString().trim();
        if (username.isEmpty()) {
            refuse(screen.usernameInput);
            return;
        }
        if (password.isEmpty()) {
            refuse(screen.passwordInput);
            return;
        }
        if (!AppUtils.isNetworkAvailable(screen)) {
            ToastHelper.show(screen, screen.getString(R.string.error_network_not_available), Toast.LENGTH_SHORT);
            return;
        }
        new SignInTask(new CallbackDispatcher(screen, 9), server, ApiHelper.getLoginRequest(username, password)).execute();
    }

    private void refuse(EditText field) {
        OptionClickListener.refuse(activity, field, activity.getString(R.string.required_field));
    }
}
