package app.listeners;

/**
 * Told the result of a login made for a home screen: the status ("1" for a valid account) and
 * the account and server details, the same values as listener.LoginListener.onXuiLoginResult.
 */
public interface LoadingListener {

    void onLoggedIn(String success, String message, String user_id, String username, int status,
                    String password, String message_active, String server_url, String server_process_url,
                    String paired_id, String unique_id, String subscription, boolean allowed_output_formats,
                    String auth, int max_connections, String active_connections, String created_at,
                    String email, String phone, String country, int pin, String adult, String hide);
}
