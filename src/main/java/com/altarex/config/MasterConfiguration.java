/*
 * Builds the catalogue of news sources that this configuration hands to the rest of the
 * application. The class adds three string constants and overrides a single method,
 * getNewsFeedConfig, which builds a News array from scratch on each call. Each News is built with
 * one seven-argument constructor call. Some are then adjusted by chained setters:
 * setAlertEnabledByDefault, or setSiteType for entries that are not RSS feeds. Entries are grouped
 * by source, with banner comments marking each group, and the array order is the order the caller
 * receives.
 */
package com.altarex.config;

import com.altarex.news.config.News;
import com.altarex.news.config.NewsConfiguration.PUBDATE_FORMAT;
import com.altarex.news.config.SiteType;

/**
 * Declares only three constants and one override, so every other member of the configuration is
 * inherited unchanged from SubNewsConfiguration. Callers that hold a SubNewsConfiguration
 * reference still reach the feed list below through normal virtual dispatch.
 */
public class MasterConfiguration extends SubNewsConfiguration {


	/**
	 * Holds the toString() text of PUBDATE_FORMAT.ATOM, computed once during class initialization,
	 * so subclasses can use the format as a plain string without going through the nested type.
	 */
	protected static final String dummy_atom = PUBDATE_FORMAT.ATOM
			.toString();
	/**
	 * Holds the string form of PUBDATE_FORMAT.RSS, the format paired with every entry below whose
	 * sixth constructor argument is true.
	 */
	protected static final String dummy_rss = PUBDATE_FORMAT.RSS
			.toString();

	/**
	 * Holds the string form of PUBDATE_FORMAT.NONE, the format paired with every entry below whose
	 * sixth argument is false. In the list, each of those entries also calls setSiteType.
	 */
	protected static final String dummy_none = PUBDATE_FORMAT.NONE
			.toString();

	


	/**
	 * Every News object is created inside this method with new, and the array literal is evaluated
	 * on each call. Each call therefore returns a new array of new instances, and changing a
	 * returned entry or array slot does not alter what a later call returns. The chained setters
	 * must return a type assignable to News, or the initializer would not compile; the array slot
	 * holds whatever the setter returns.
	 */
	@Override
	public News[] getNewsFeedConfig() {

		News[] feeds = { 
				
				
				
/***************************  telugu.oneindia news  *****************************/

						new News("తటస్ తెలుగు",
						"Thats Telugu",
						"తాజా వార్తలు",
						"Latest News",
						"http://telugu.oneindia.in/rss/telugu-news-fb.xml",
						true, PUBDATE_FORMAT.RSS).setAlertEnabledByDefault(true)
		
		,
		new News("తటస్ తెలుగు",
						"Thats Telugu",
						"Videos",
						"Videos",
						"UCzMBnBZZ__khxsIjdlSnlQw",
						false, PUBDATE_FORMAT.NONE).setSiteType(SiteType.YOUTUBE)
						
		,new News("తటస్ తెలుగు",
						"Thats Telugu",
						"సినిమాలు ", 
						"Movies",
				
						"http://telugu.oneindia.in/rss/telugu-movies-fb.xml",
						true,
			PUBDATE_FORMAT.RSS)
						
	,

	new News(
	"తటస్ తెలుగు",
	"Thats Telugu",
	"కామసూత్ర ",
	"Kamasutra", 
	"http://telugu.indiansutras.com/rss/kamasutra-fb.xml",
	true, 
	PUBDATE_FORMAT.RSS)
	
	,

	 new News(
			 "తటస్ తెలుగు", 
			 "Thats Telugu",
			 "ఫీచర్ ", 
			 "Feature", 
			 "http://telugu.oneindia.in/rss/telugu-feature-fb.xml",
			 true,
			 PUBDATE_FORMAT.RSS)
			 
	,

	 new News("తటస్ తెలుగు", 
			 "Thats Telugu", "వ్యక్తిగత \u0c2b\u0c46\u0c56\u0c28\u0c3e\u0c28\u0c4d\u0c38\u0c4d ",
					"Personal Finance",
					"http://telugu.goodreturns.in/rss/telugu-money-personal-finance-fb.xml",
					true, PUBDATE_FORMAT.RSS),

		new News( "తటస్ తెలుగు", 
				"Thats Telugu", 
				"\u0c2b\u0c46\u0c56\u0c28\u0c3e\u0c28\u0c4d\u0c38\u0c4d వార్తలు ",
				"Finance News",
						"http://telugu.goodreturns.in/rss/telugu-money-news-fb.xml",
						true, 
						PUBDATE_FORMAT.RSS),
		
						
		new News( "తటస్ తెలుగు",
				"Thats Telugu",
				"క్రికెట్ వార్తలు ",
				"Cricket News",
				"http://telugu.thatscricket.com/rss/telugu-thatscricket-news-fb.xml",
				true,
				PUBDATE_FORMAT.RSS),
		
		
		new News("తటస్ తెలుగు", 
				"Thats Telugu",
				"వంటకాలు ",
				"Recipes",
						"http://telugu.boldsky.com/rss/telugu-boldsky-recipes-fb.xml",
						true, PUBDATE_FORMAT.RSS),
						
		new News( "తటస్ తెలుగు",
				"Thats Telugu",
				"Gizbot",
				"Gizbot",
						"http://telugu.gizbot.com/rss/gizbot-telugu-fb.xml",
						true, 
						PUBDATE_FORMAT.RSS),
						
/*****************************  telugu wishesh ********************************/

				new News(
				"తెలుగు విశేష్",
				"Telugu Wishesh", 
				"తాజా వార్తలు",
				"Flash News",
					"http://www.teluguwishesh.com/home/190-flash-news.feed",
					true, PUBDATE_FORMAT.RSS).setAlertEnabledByDefault(true),
		
		new News("తెలుగు విశేష్",
				"Telugu Wishesh",
					"సినిమా వార్తలు",
					"Movie News",
					"http://www.teluguwishesh.com//home/191-movie-news.feed",
					true,
					PUBDATE_FORMAT.RSS),
					
	new News( "తెలుగు విశేష్",
			"Telugu Wishesh",
		"మూవీ గోస్సిప్స్",
		"Movie Gossips", 
				"http://www.teluguwishesh.com/home/244-movie-gossips.feed",
				true, 
				PUBDATE_FORMAT.RSS),
				
				
		new News("తెలుగు విశేష్",
				"Telugu Wishesh",
				"క్రీడలు",
				"Sports News",
						"http://www.teluguwishesh.com/home/228-sports-news.feed",
						true, 
						PUBDATE_FORMAT.RSS),
			
			
			new News("తెలుగు విశేష్",
					
					"Telugu Wishesh", "వ్యాపారం",
							"Business News",
							"http://www.teluguwishesh.com/home/229-business-news.feed",
							true,
						 PUBDATE_FORMAT.RSS),
						 
		new News("తెలుగు విశేష్", 
				"Telugu Wishesh", "ఆణిముత్యాలు",
						"Animuthyalu",
						"http://www.teluguwishesh.com/home/212-animuthyalu.feed",
						true, PUBDATE_FORMAT.RSS),
		new News(
		"తెలుగు విశేష్",
	"Telugu Wishesh",
	"సినిమా రివ్యూస్",
	"Moview Reviews",
					"http://www.teluguwishesh.com/home/200-movie-reviews.feed",
					 true, 
					 PUBDATE_FORMAT.RSS),
					 
					 
	new News(
	"తెలుగు విశేష్", 
	"Telugu Wishesh",
	"లేడీస్ స్పెషల్",
	"Ladies Special",
				"http://www.teluguwishesh.com/home/226-ladies-special.feed",
				true, 
				PUBDATE_FORMAT.RSS),

						new News(
						"తెలుగు విశేష్",
						"Telugu Wishesh",
						"స్టార్ డైరీ",
						"Star Dairy",
						"http://www.teluguwishesh.com/home/370-star-dairy.feed", 
						true, 
						PUBDATE_FORMAT.RSS),
						

	new News("తెలుగు విశేష్", 
		"Telugu Wishesh",
		"న్యాయ సలహాలు",
		"Nyaya Salahalu",
						"http://www.teluguwishesh.com/home/271-nyaya-salahalu.feed", 
						true, 
						PUBDATE_FORMAT.RSS),
						
	new News( "తెలుగు విశేష్", 
		"Telugu Wishesh",
		"శృంగారం",
		"Srungaram",

						"http://www.teluguwishesh.com/home/270-srungaram.feed",
						true, 
						PUBDATE_FORMAT.RSS),

						new News("తెలుగు విశేష్",
								"Telugu Wishesh",
								"బ్యూటీ టిప్స్",
								"Beautry Tips",

								"http://www.teluguwishesh.com/home/272-beauty-tips.feed",
								true, 
							PUBDATE_FORMAT.RSS),
	
/***********************  webdunia ***************************************/
	
		new News(
				"వెబ్ దునియా",
			 "Web Dunia",
			"వార్తలు",
			
			"Latest News", 
					
			"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_news.xml", 
			 true,
			PUBDATE_FORMAT.RSS).setAlertEnabledByDefault(true),
										
			new News( "వెబ్ దునియా", 
			"Web Dunia", 
			"ఏపీ న్యూస్",
									"AP News", 
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_news_apnews.xml", 
								true, PUBDATE_FORMAT.RSS),
								
		new News("వెబ్ దునియా", 
		"Web Dunia", "జాతీయ"
									,"National",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_news_national.xml",
									 true,
							PUBDATE_FORMAT.RSS),


										new News("వెబ్ దునియా",
										"Web Dunia", "అంతర్జాతీయ",
									"International",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_news_international.xml", true, PUBDATE_FORMAT.RSS),
										
	new News(
									"వెబ్ దునియా", "Web Dunia",	"తెలంగాణా రణరంగం",
									"Telangana",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_news_telanganamovementkcr.xml", true, PUBDATE_FORMAT.RSS),
									
	new News( "వెబ్ దునియా", "Web Dunia",	"ఆర్థికం - సెన్సెక్స్",
									"Finance Market",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_finance_market.xml",
									true, PUBDATE_FORMAT.RSS),

									new News("వెబ్ దునియా",
									"Web Dunia", "ఆర్థికం - వార్తలు",
									"Finance News",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_finance_news.xml",
									true,  PUBDATE_FORMAT.RSS),
									
									
	new News("వెబ్ దునియా",
	"Web Dunia",
	"ఐటీ",
	"IT",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_it.xml", 
									true, 
									PUBDATE_FORMAT.RSS),

									new News("వెబ్ దునియా",
									"Web Dunia",
									"కెరీర్ - వార్తలు",
									"Career News",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_career_news.xml",
									 true,
						    PUBDATE_FORMAT.RSS),
				
				new News("వెబ్ దునియా",
				"Web Dunia",
				"కెరీర్ - విదేశీ",
				"Career Abroad", 
					"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_career_abroad.xml", 
									 true,
					PUBDATE_FORMAT.RSS),
	
									
		new News( "వెబ్ దునియా", 
				"Web Dunia",
				"కెరీర్ - కథనాలు",
				"Career Articles",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_career_articles.xml", 
									true, PUBDATE_FORMAT.RSS),
									
									
	new News( "వెబ్ దునియా", 
			"Web Dunia",
			"కెరీర్ - అవకాశాలు",
			"Career Opportunities",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_career_opportunities.xml", 
									 true,PUBDATE_FORMAT.RSS),

	new News("వెబ్ దునియా", 
			"Web Dunia",
			"కెరీర్ - ఫలితాలు",
			"Career Results",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/newsworld_career_results.xml",
									 true,
			PUBDATE_FORMAT.RSS),


		new News("వెబ్ దునియా",
				"Web Dunia",
				"ఆరోగ్యం",
				"Health",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_health.xml", 
									true, PUBDATE_FORMAT.RSS),

	new News("వెబ్ దునియా", 
			"Web Dunia",
			"వంటకాలు",
			"Cookery",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_cookery.xml", 
									true, PUBDATE_FORMAT.RSS),
	
	
	new News("వెబ్ దునియా",
	"Web Dunia",
	"మహిళ",
	"Wowan",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_woman.xml", 
								true, PUBDATE_FORMAT.RSS),
	
	new News( "వెబ్ దునియా", 
			"Web Dunia",
			"ప్రేమాయణం",
			"Romance",
	"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_romance.xml", 
									 true, PUBDATE_FORMAT.RSS),
									 
	new News("వెబ్ దునియా",
	"Web Dunia",
	"బాలప్రపంచం", 
	"Kids World",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_kidsworld.xml", 
									true, PUBDATE_FORMAT.RSS),
									
									
	new News("వెబ్ దునియా", 
			"Web Dunia",
			 "ఎన్.ఆర్.ఐ.",
			 "NRI",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_nri.xml",
									true, PUBDATE_FORMAT.RSS),
									
								
	new News("వెబ్ దునియా",
	"Web Dunia",
	"యోగా",
	"Yoga", 
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/miscellaneous_yoga.xml",
								true, PUBDATE_FORMAT.RSS),
		
		
		new News("వెబ్ దునియా", 
				"Web Dunia",
				"వెండితెర",
						"Silver Screen",
						"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/entertainment_silverscreen.xml", 
						true, PUBDATE_FORMAT.RSS),
						
																								
			new News("వెబ్ దునియా",
			"Web Dunia",
			"టీవీ టైమ్",
			"TV Time", 
							"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/entertainment_tvtime.xml", 
							true, PUBDATE_FORMAT.RSS),
			
					
				new News(
				"వెబ్ దునియా",
				"Web Dunia",
				"హాస్యం", 
				"Humour",
							"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/entertainment_humour.xml",
							true, PUBDATE_FORMAT.RSS),
				
				
				new News("వెబ్ దునియా",
				"Web Dunia",
				"పర్యాటక రంగం",
				"Tourism", 
						"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/entertainment_tourism.xml", 
						true, PUBDATE_FORMAT.RSS),
						
			new News( "వెబ్ దునియా", 
			"Web Dunia",
			"క్రికెట్",
			"Cricket",
					"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/sports_cricket.xml",
										true, PUBDATE_FORMAT.RSS),
									
			new News( "వెబ్ దునియా", 
			"Web Dunia",
			"ఇతర క్రీడలు",
			"Sports",
					"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/sports_othersports.xml", 
				true, 
				PUBDATE_FORMAT.RSS),
										
			new News("వెబ్ దునియా", 
			"Web Dunia",
			"ఏది నిజం",
			"Believe It or Not", 
					"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/religion_believeitornot.xml",
					 true, PUBDATE_FORMAT.RSS),
								
								
			new News("వెబ్ దునియా",
			"Web Dunia", 
			"ఆధ్యాత్మికం",
			"Religion",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/religion_religion.xml",
									true,  PUBDATE_FORMAT.RSS),			
										
					
				new News(
				"వెబ్ దునియా",
				"Web Dunia",
				"భవిష్యవాణి",
				"Astrology",
									"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/religion_astrology.xml", 
									true, 
									PUBDATE_FORMAT.RSS),											
					
					
					new News("వెబ్ దునియా",
					"Web Dunia",
					"తీర్థయాత్ర",
					"Religious",
										"http://telugu.webdunia.com/contmgmt/xmlfeeds/rss/religion_religiousjourney.xml",
										 true, PUBDATE_FORMAT.RSS),
										 
    /***************************** Google News  ************************************/

							
		 new News("ముఖ్యాంశాలు",
		"Google News",
		"తాజా వార్తలు",
		"Latest News",
										"https://news.google.co.in/news?pz=1&cf=all&ned=te_in&hl=te&output=rss",
										 true, 
										PUBDATE_FORMAT.RSS),
										
										new News("Free Services",
										"Free Services",
										"Free Matrimony (App)",
										"FreeMatrimony",
										"com.yottabrain.matrimony",
										false, 
										PUBDATE_FORMAT.NONE).setSiteType(SiteType.ANDROID_APP),
										
							new News("Free Services",
							"Free Services",
							"FreeMatrimony.org",
							"FreeMatrimony.org",
							"https://www.freematrimony.org/register?ref=tamil",
							false,
							PUBDATE_FORMAT.NONE).setSiteType( SiteType.WEB),
							
						new News("Free Services",
						"Free Services",
						"Free Broker (App)",
						"FreeBroker",
						"com.yottabrain.broker",
						false,
						PUBDATE_FORMAT.NONE).setSiteType(SiteType.ANDROID_APP),
						
						new News("Free Services",
						"Free Services",
						"FreeBroker.org",
						"FreeBroker.org",
						"http://www.freebroker.org/?ref=tamil",
						false,
						PUBDATE_FORMAT.NONE).setSiteType(SiteType.WEB),
						
		new News("MSN న్యూస్",
			"MSN News",
			"తాజా వార్తలు",
			"Latest News",
										"http://news.in.msn.com/rss/telugu.aspx",
										 true,
								PUBDATE_FORMAT.RSS),
		
							
							
			/***************************  Youtube ******************************************/						
							
		 new News("TV9 Telugu",
		"TV9 Telugu",
		"TV9 Live",
		"Live",
					"UCPXTXMecYqnRKNdqdVOGSFg",
										false,
								PUBDATE_FORMAT.NONE)
								.setSiteType(SiteType.YOUTUBE_LIVE),
								
		 new News("TV9 Telugu",
		"TV9 Telugu",
		"Videos",
		"Videos",
					"UCPXTXMecYqnRKNdqdVOGSFg",
					false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
					
					
			new News ("ABN Telugu",
			"ABN Telugu",
			"ABN Live",
			"Live", 
							"UC_2irx_BQR7RsBKmUV9fePQ",
								false, PUBDATE_FORMAT.NONE)
								.setSiteType(SiteType.YOUTUBE_LIVE),
		new News("ABN Telugu",
		"ABN Telugu",
		"Videos",
		"Videos",
							"UC_2irx_BQR7RsBKmUV9fePQ",
																false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
							
		new News("ETV Andhra Pradesh",
		"ETV Andhra Pradesh",
		"Live",
		"Live",
							"UCJi8M0hRKjz8SLPvJKEVTOg",
							 false, PUBDATE_FORMAT.NONE)
							 .setSiteType(SiteType.YOUTUBE_LIVE),
							 
		 new News("ETV Andhra Pradesh",
		"ETV Andhra Pradesh",
		"Videos",
		"Videos",
							"UCJi8M0hRKjz8SLPvJKEVTOg", 
																false,
						PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.YOUTUBE),
						
						
				new News("ETV Telangana",
				"ETV Telangana",
				"Live",
				"Live",
							"UC6ickpgDIsltU_-8CbZaksQ",
											false,
									 PUBDATE_FORMAT.NONE)
									 .setSiteType(SiteType.YOUTUBE_LIVE),
									 
		 new News("ETV Telangana",
		 "ETV Telangana", "Videos",
		 "Videos",
							"UC6ickpgDIsltU_-8CbZaksQ",
							false, 
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
							
					new News("NTV Telugu", 
					"NTV Telugu", 
					"NTV Live",
					"Live",
						"UCumtYpCY26F6Jr3satUgMvA",
							false,
						PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.YOUTUBE_LIVE),
		
		new News("NTV Telugu",
		"NTV Telugu",
		"Videos", 
		"Videos",
							"UCumtYpCY26F6Jr3satUgMvA",
							false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
		
		
									
			new News("V6 News", 
			"V6 News",
		"V6 Live", 
		"Live",
					"UCcQ10GNXaBBtr2IWavGWMWg", 
					false, 
					PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.YOUTUBE_LIVE),
					
						new News("V6 News",
					"V6 News", 
					"Videos",
					"Videos",
							"UCcQ10GNXaBBtr2IWavGWMWg", 
							false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
				
			new News("TV5 News", 
					"TV5 News",
					 "TV5 Live", 
					 "Live",
							"UCAR3h_9fLV82N2FH4cE4RKw",
														false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE_LIVE),
							
				new News("TV5 News",
				"TV5 News",
				"Videos",
				"Videos",
							"UCAR3h_9fLV82N2FH4cE4RKw",
																			false,
						PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.YOUTUBE),
						
					new News("T News", 
					"T News",
					"T News Live",
					"Live",
							"UCp1CmHJa82ppRClE-t1uh0A",false,
						PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.YOUTUBE_LIVE),
						
		  new News("T News", 
		  "T News",
		"Videos",
		"Videos",
							"UCp1CmHJa82ppRClE-t1uh0A",
						false,
						PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.YOUTUBE),
						
						
					new News("Sakshi TV",
					"Sakshi TV", "Live",
					"Live",
							"UCQ_FATLW83q-4xJ2fsi8qAw",
							 false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE_LIVE),
							
		new News("Sakshi TV",
		"Sakshi TV", 
		"Videos", 
		"Videos",
							"UCQ_FATLW83q-4xJ2fsi8qAw",
																		false,
							PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
	
	
		new News("HMTV News",
		"HMTV News",
		"Live", 
			"Live",
					"UCuKT6eD4J7MzSRqL5iPZ4oQ",
																	false,
				PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
			
					new News("10TV News",
			"10TV News",
			"Live",
			"Live",
					"UCfymZbh17_3T_UhgjkQ9fRQ",
																								false,
				PUBDATE_FORMAT.NONE)
								.setSiteType(SiteType.YOUTUBE_LIVE),
				
				new News("10TV News",
				"10TV News", 
				"Videos", 
				"Videos",
					"UCfymZbh17_3T_UhgjkQ9fRQ",
																 false,
					PUBDATE_FORMAT.NONE)
							.setSiteType(SiteType.YOUTUBE),
			
	
		/*************************   Websites ********************************/						
			

				new News("ఆంధ్రప్రభ", "Andhraprabha", "Website", "Website",
					"http://www.andhraprabha.com",
				false, PUBDATE_FORMAT.NONE).setSiteType(SiteType.WEB),		
				
				new News("వార్త",
				"Vaartha", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", 
				"Website", 
				"http://www.vaartha.com",
				false, PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),		
							
				
				new News("ప్రభ న్యూస్", 
				"Prabha News",
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", 
				"Website",
				"http://www.prabhanews.com/",
				false, 
				PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),												
												
				
				new News("ఈనాడు", "Eenadu", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
				"http://www.eenadu.net/", 
				false, PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),		
				
				new News("తెలుగు సినిమా", 
				"Telugu Cinema", 
				"Website", "Website",
					"http://www.telugucinema.com/", 
					false, PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),		
				
				
				new News("ఈనాడు వసుంధర", "Vasundhara", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.vasundhara.net/", 
					false, PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),												
					
				new News("ఈనాడు ప్రతిభా", "Eenadu Pratibha", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://www.eenadupratibha.net/", 
					 false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
		
				new News("ఆంధ్ర భూమి", 
				"Andhra Bhoomi", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d",
						"Website",
							"http://www.andhrabhoomi.net/",
							false, PUBDATE_FORMAT.NONE)
										.setSiteType(SiteType.WEB),		
				
				new News("ఆంధ్ర జ్యోతి", "Andhra Jyothy", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d",
					 "Website", 
					 "http://www.andhrajyothy.com/",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),
									
				new News("సూర్య", "Surya", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d",
				 	"Website", 
				 	"http://www.suryaa.com/",
				 	false, PUBDATE_FORMAT.NONE)
				 	.setSiteType(SiteType.WEB),								

				
				new News("ప్రజా శక్తీ తెలంగాణ", "Prajasakti Telangana", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.prajasakti.in/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
			

				new News("ప్రజా శక్తీ", "Prajasakti", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.prajasakti.com/index.php?srv=10300",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),												
			
			
				new News("సాక్షి", "Sakshi", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://www.sakshi.com/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
			
			
				new News("నమస్తే తెలంగాణ", "Namasthe Telangaana", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://namasthetelangaana.com/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
					
					
				new News("నమస్తే ఆంధ్ర", "Namasthe Andhra", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.namastheandhra.com/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
												
						
						new News("న్యూస్ తెలుగు", "News Telugu", 
						"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.newstelugu.net/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
				
				
				new News("నికర తెలుగు", "Netitelugu", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.netitelugu.com/telugu/", 
					false, PUBDATE_FORMAT.NONE)
						.setSiteType(SiteType.WEB),												
					
					
				new News("Telugu Mirchi", "Telugu Mirchi", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.telugumirchi.com/te/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
																		
				new News("Gulte", "Gulte", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://telugu.gulte.com/",
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
										
				new News("కందిరీగ", "Kandireega", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
				 "http://kandireega.com/",
				false, PUBDATE_FORMAT.NONE)
				.setSiteType(SiteType.WEB),												
												
				new News("Kommineni", "Kommineni",
			"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://kommineni.info/",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),
												
				new News("AP Allround", "AP Allround", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.apallround.com/",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),													
				
				
				new News("Telugu One News", "Telugu One News", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://teluguone.com/news/", 
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
				
				
				new News("Andhra Headlines", "Andhra Headlines", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://www.andhraheadlines.com/",
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),	
				
				new News("AP Herald", "AP Herald", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://www.apherald.com/",
					false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
				
				
				new News("NTV Telugu", "NTV Telugu", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://www.ntvtelugu.com/",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),												
				
				
				new News("AP 7 AM", "AP 7 AM", "\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					 "http://www.ap7am.com/",
						 false, PUBDATE_FORMAT.NONE).setSiteType(SiteType.WEB),			
	
						new News("గ్రేట్ ఆంధ్ర",
				
				"Great Andhra", 
				"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d", "Website",
					"http://telugu.greatandhra.com/",
					 false, PUBDATE_FORMAT.NONE)
					 .setSiteType(SiteType.WEB),												
					
					
						new News("Telugu People", 
							"Telugu People",
							"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d",
							 "Website",
										"http://www.telugupeople.com/", 
										false, PUBDATE_FORMAT.NONE)
										.setSiteType(SiteType.WEB),			
							
								
					new News("New Telugu News",
						"New Telugu News", 
			"\u0c35\u0c46\u0c2c\u0c4d\u0c38\u0c46\u0c56\u0c1f\u0c4d",
			 "Website",
					"http://www.newtelugunews.com/",
					 false, PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),												
							
							
					new News("వీసాల ఆంధ్ర", "Visala Andhra", 
			"తాజావార్తలు", "breakingnews",
					"http://www.visalaandhra.com/", 
					false, 
					PUBDATE_FORMAT.NONE)
					.setSiteType(SiteType.WEB),

		
	}; 

		// The array is returned without copying. Because it is rebuilt on every call, a caller may
		// sort, filter or overwrite it freely without affecting later callers.
		return feeds;
	}

}
