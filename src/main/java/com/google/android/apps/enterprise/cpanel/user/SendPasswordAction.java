package com.google.android.apps.enterprise.cpanel.user;

import android.content.Context;
import android.content.Intent;

import com.google.android.apps.enterprise.cpanel.R;

/**
 * Builds email text from string resources and hands it to a share chooser; the app the user picks
 * does the sending.
 */
public class SendPasswordAction {
    private final Context context;

    public SendPasswordAction(Context c) {
        this.context = c;
    }

    /**
     * Prompt the user to send an Email with the newly chosen password.
     * @param firstName The first name of the user receiving the password
     * @param lastName The last name of the user receiving the password
     * @param userName email identifier of user
     * @param password The new password of user
     * @param domain domain of user
     */
    public void sendEmail(String firstName, String lastName, String userName, String password,
            String domain) {

        // The subject is formatted with the domain, while the two reset variants below format
        // their subject with the user name.
        final String lstrSubject = context.getResources().getString(
                R.string.email_password_subject_header, domain);
        final String lstrMessage = getMessageBody(firstName, lastName, userName, password,
                domain);

        sendEmail(lstrSubject, lstrMessage);

    }

    /**
     * Argument order must match the placeholders of email_password_email_body: first name, last
     * name, domain, user name, password. Domain comes before user name here, unlike the parameter
     * list.
     */
    protected String getMessageBody(String firstName, String lastName, String userName,
                                    String password, String domainName) {
        return context.getResources().getString(R.string.email_password_email_body, firstName,
                        lastName, domainName, userName, password);
    }

    /**
     * Prompt the user to send an Email with the account details but without the password.
     * @param firstName The first name of the user receiving the email
     * @param lastName The last name of the user receiving the email
     * @param userName email identifier of user
     * @param domain domain of user
     */
    public void sendEmailWithoutPassword(String firstName, String lastName, String userName,
                                         String domain) {
        final String lstrSubject =
                context.getResources().getString(R.string.email_password_subject_header, domain);
        // Same placeholder order as the password body, without the password.
        final String lstrMessage =
                context.getResources().getString(R.string.email_password_email_body_no_password,
                        firstName, lastName, domain, userName);
        sendEmail(lstrSubject, lstrMessage);
    }

    /**
     * Prompt the user to send an email with reset password link.
     * @param firstName The first name of the user receiving the password
     * @param lastName The last name of the user receiving the password
     * @param userName email identifier of user
     * @param resetPasswordLink Link to reset password for a user
     * @param domain domain of user
     */
    public void sendEmailSystemGenerated(String firstName, String lastName, String userName,
                                         String resetPasswordLink, String domain) {
        final String lstrSubject =
                context.getResources().getString(R.string.email_password_subject_header, domain);
        // The reset link takes the slot the password holds in the plain body; domain still
        // precedes user name.
        final String lstrMessage = context.getResources()
                .getString(R.string.email_password_email_body_system_generated, firstName, lastName,
                        domain, userName, resetPasswordLink);

        sendEmail(lstrSubject, lstrMessage);
    }

    /**
     * Prompt the user to send an Email to reset password.
     * @param userName email identifier of user
     * @param domain domain of user
     */
    public void sendEmailForResetPassword(String userName, String domain) {
        final String lstrSubject =
                context.getResources().getString(R.string.email_password_reset_subject_header,
                        userName);
        final String lstrMessage = context.getResources()
                .getString(R.string.email_password_reset_email_body, domain);

        sendEmail(lstrSubject, lstrMessage);
    }

    /**
     * Prompt the user to send an Email to reset password.
     * @param userName email identifier of user
     * @param domain domain of user
     * @param resetPasswordLink Link to reset password for a user
     */
    public void sendEmailForResetPasswordSystemGenerated(String userName, String domain,
                                                         String resetPasswordLink) {
        final String lstrSubject =
                context.getResources().getString(R.string.email_password_reset_subject_header,
                        userName);
        final String lstrMessage = context.getResources()
                .getString(R.string.email_password_reset_email_body_system_generated, domain,
                        resetPasswordLink);

        sendEmail(lstrSubject, lstrMessage);
    }

    /**
     * Every public method ends here; subject and body travel as EXTRA_SUBJECT and EXTRA_TEXT of
     * one ACTION_SEND intent.
     */
    private void sendEmail(String subject, String message) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/plain"); // allow all apps that handle text content to handle the
                                           // intent
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
        // With a null title the system chooser is shown on every call, so the user always picks
        // the sending app.
        context.startActivity(Intent.createChooser(emailIntent, null));
    }
}
