package teldemex.app.advert;

import teldemex.app.benefit.BenefitTicket;

/**
 * Plain holder for one advertisement; toString leaves out the ticket.
 */
public class PicAdvertItem {
	public int type;
	public BenefitTicket ticket;
	public String pic1Url, allPic2Url, content;
	public int location;
	@Override
	public String toString() {
		return "PicAdvertItem{pic1Url='" + pic1Url 
				+ "', allPic2Url=" + allPic2Url 
				+ ", type=" + type 
				+ ", location=" + location
				+ ", content='" + content 
				+ "'}";
	}	
}
