/*
 * Handles a scanned QR code by branching on data.qrcode_type. Type 1 reads a benefit ticket and
 * type 2 reads a cash-back red packet; type 3 calls onFinish. For a ticket on shelves (isShelves
 * above 0), Success reports onScanned and adds the ticket at the front of AppState.benefitList,
 * while Already Haved reports onFailed. Any non-200 code or JSON error calls onEmpty, and
 * transport failures call onError.
 */
package app.user;

import android.util.Log;

import teldemex.app.state.AppState;
import teldemex.app.benefit.BenefitTicket;
import teldemex.app.benefit.CashBackRecord;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class ScanQrCallback implements com.squareup.okhttp.Callback {

  final BenefitsCallback listener;
  final String qrCode;

  ScanQrCallback(BenefitsCallback l, String code) {
    listener = l;
    qrCode = code;
  }

  @Override public void onFailure(Request call, IOException e) {
    listener.onError();
  }

  @Override public void onResponse(Response response) throws IOException {
    String body = response.body().string();
    try {
      JSONObject result = new JSONObject(body);
      int response_code = Integer.parseInt(result.getString("code"));
      String message = result.getString("message");
      Log.v("scan benefits", body);
      if(response_code == 200){
        BenefitTicket ticket;
        CashBackRecord record;
        JSONObject data = result.getJSONObject("data");
        // Like code, qrcode_type is parsed from text, so 2 and "2" both select the red-packet
        // branch.
        int qrCodeType = Integer.parseInt(data.getString("qrcode_type"));
        switch (qrCodeType){
          // Ticket
          case 1:
            ticket = BenefitTicket.fromJson(data.getJSONObject("product"));
            // A null ticket and a ticket with isShelves 0 or below both end in onLoaded, not in a
            // scan result.
            if(ticket == null)
            {
              listener.onLoaded();
            }
            else if(ticket.isShelves > 0)
            {
              if(message.equals("Already Haved")){
                listener.onFailed(ticket);
              }
              else if(message.equals("Success")){
                listener.onScanned(ticket);
                // The newest ticket goes to the front of benefitList.
                AppState.benefitList.add(0, ticket);
              }
            }
            else{
              listener.onLoaded();
            }
            break;
          // CashBackPacket
          case 2:
            // The packet is parsed from data itself, not from a nested object. An unopened packet
            // (state 0) is reported together with the scanned qrCode, while a claimed one (state
            // 1) is reported without it.
            record = CashBackRecord.fromJson(data);
            if(record != null){
              if(record.state == 0){
                // The amount is credited once the packet is opened (RedMoneyRequestCallback).
                listener.onRedPacketFound(record, qrCode);
              }
              else if(record.state == 1){
                listener.onRedPacketClaimed(record);
              }
            }
            break;
          case 3:
            listener.onFinish();
            break;
        }
      }
      else{
        listener.onEmpty();
      }
    } catch (JSONException e) {
      e.printStackTrace();
      listener.onEmpty();
    }
  }
}
