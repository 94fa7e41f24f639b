/*
 * Shows details of an offline ticket taken from the "ticket" intent extra, with the return text
 * wired to OfflineDetailsCloseListener. The ticket's remarks string is split into a title, a phone
 * number and a location. Tapping the phone row hands that number to PhoneCallClickListener.
 */
package teldemex.app.foreground.activity.benefit;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import teldemex.app.benefit.BenefitTicket;
import teldemex.app.shenmaapp.R;

import java.io.Serializable;

public class OfflineDetailsActivity extends AppCompatActivity {

    private BenefitTicket ticket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_details);
        ((TextView) findViewById(R.id.tv_offline_title_return)).setOnClickListener(new OfflineDetailsCloseListener(this));
        LinearLayout phoneCall = (LinearLayout) findViewById(R.id.ll_offline_phone);
        ImageView offlineImage = (ImageView) findViewById(R.id.iv_offline);
        TextView offlineTitle = (TextView) findViewById(R.id.tv_offline_title);
        TextView offlinePhone = (TextView) findViewById(R.id.tv_offline_phone);
        TextView offlineLocation = (TextView) findViewById(R.id.tv_offline_location);
        Serializable oTicket = getIntent().getSerializableExtra("ticket");
        // Without the extra, the screen keeps its layout defaults and the phone row has no click
        // handler.
        if (oTicket != null) {
            ticket = (BenefitTicket) oTicket;
            Picasso.with(this).load("http://img1.tickets.example/" + ticket.picLarge).placeholder(R.mipmap.empty_icon_big).into(offlineImage);
            // The split happens at every single space. For example, "Shop 5551234 Main" gives
            // title "Shop", phone "5551234" and location "Main". Words past the third are dropped,
            // so a location that contains spaces shows only its first word.
            String[] remarks = ticket.remarks.split(" ");
            // With fewer than three parts, nothing is filled in and the phone row stays inactive.
            if (remarks.length > 2) {
                String phone = remarks[1];
                offlineTitle.setText(remarks[0]);
                offlinePhone.setText(phone);
                offlineLocation.setText(remarks[2]);
                phoneCall.setOnClickListener(new PhoneCallClickListener(this, phone));
            }
        }
    }
}
