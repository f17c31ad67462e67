/*
 * Runs the add-single-URL form checks in a set order: kind 0 leaves at once, and any other kind
 * checks the name before the URL, so only the first empty field is flagged before the save.
 */
package app.callback;

import android.view.View;
import android.widget.EditText;

import lantevik.welmetro.R;
import lantevik.welmetro.activity.AddSingleURLActivity;

/**
 * Add-single-URL screen buttons: 0 cancels, 1 refuses an empty name or URL and otherwise saves
 * the stream (TaskRunner mode 0).
 */
public final class UrlActionClickListener implements View.OnClickListener {
    public final AddSingleURLActivity activity;
    public final int kind;

    public UrlActionClickListener(AddSingleURLActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AddSingleURLActivity screen = activity;
        // Cancel closes the screen without reading or checking either field.
        if (kind == 0) {
            screen.finish();
            return;
        }
        // The text is trimmed only for this test, so a field holding just spaces counts as empty.
        if (screen.nameInput.getText().toString().trim().isEmpty()) {
            refuse(screen.nameInput);
            return;
        }
        if (screen.urlInput.getText().toString().trim().isEmpty()) {
            refuse(screen.urlInput);
            return;
        }
        new TaskRunner(screen, 0).execute();
    }

    /**
     * Each refusal uses the shared required-field message.
     */
    private void refuse(EditText field) {
        OptionClickListener.refuse(activity, field, activity.getString(R.string.required_field));
    }
}
