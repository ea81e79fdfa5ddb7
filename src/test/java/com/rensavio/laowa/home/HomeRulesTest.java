/*
 * Unit tests, run under Robolectric without the server, of the activity time line, the JSON
 * parsers and the banner pager adapter that the Home screens build on. timeText formats the
 * expected time line and is also used by HomeJobsTest, so both tests follow the time zone of the
 * machine they run on. The adapters are driven directly through getView, instantiateItem and
 * destroyItem with the application context.
 */
package com.rensavio.laowa.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rensavio.laowa.R;
import com.rensavio.laowa.model.home.adapter.BannerAdapter;
import com.rensavio.laowa.model.home.adapter.HomeActivityAdapter;
import com.rensavio.laowa.model.home.bean.ActivityItem;
import com.rensavio.laowa.model.home.bean.Banner;
import com.rensavio.laowa.model.home.bean.Course;
import com.rensavio.laowa.model.home.bean.HomeBannerData;
import com.rensavio.laowa.model.home.bean.HomePicture;
import com.rensavio.laowa.model.home.bean.HomeProductData;
import com.rensavio.laowa.model.home.parser.ActivityParser;
import com.rensavio.laowa.model.home.parser.ArticleParser;
import com.rensavio.laowa.model.home.parser.BannerParser;
import com.rensavio.laowa.model.home.parser.PicListParser;
import com.rensavio.laowa.model.home.parser.PictureParser;
import com.rensavio.laowa.model.home.parser.ProductListParser;
import com.rensavio.laowa.net.resolver.ResultParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the Home jobs rest on: time line, parsers, banner pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest {

	/** Unix seconds shown as days (yyyy-MM-dd) in the phone's time zone. */
	static String timeText(String start, String end) {
		// SimpleDateFormat without an explicit zone uses the default time zone, so the expected
		// day follows the machine's zone as the adapter's text does.
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// The inputs are seconds since the epoch; multiplying by 1000 gives the milliseconds that
		// Date takes. parseLong throws on empty or non-numeric text, so callers pass numbers only.
		return "活动时间：" + day.format(new Date(Long.parseLong(start) * 1000)) + "至"
				+ day.format(new Date(Long.parseLong(end) * 1000));
	}

	@Test
	public void activityTimeLineFromSecondsAndClearedOnRecycledRowWithoutTimes() {
		ActivityItem timed = new ActivityItem();
		timed.setStartTime("1451577600");
		timed.setEndTime("1456761600");
		ActivityItem untimed = new ActivityItem();
		// The second item has an empty start time and no end time at all.
		untimed.setStartTime("");
		HomeActivityAdapter adapter = new HomeActivityAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<ActivityItem>(Arrays.asList(timed, untimed)));

		// A null convertView makes the adapter inflate a fresh row for the timed item.
		View row = adapter.getView(0, null, null);
		TextView time = row.findViewById(R.id.ihome_acitivity_time);
		assertEquals(timeText("1451577600", "1456761600"), time.getText().toString());
		// Passing the first row back as convertView reuses it for the untimed item, and its time
		// line must be emptied rather than left over from the timed item.
		adapter.getView(1, row, null);
		assertEquals("", time.getText().toString());
	}

	@Test
	public void parsersGiveEmptyListsWithoutDataAndNullForBadText() {
		// A reply with code 0, an empty message and no data key.
		String noData = "{\"code\":0,\"message\":\"\"}";
		for (ResultParser parser : Arrays.<ResultParser>asList(new ActivityParser(), new ArticleParser(),
				new PictureParser(), new PicListParser())) {
			// Each of the four list parsers gives an empty list for that reply and null for text
			// that is not JSON.
			assertEquals(new ArrayList<Object>(), parser.parseString(noData));
			assertNull(parser.parseString("<html>"));
		}
		// The banner and product parsers give a wrapper object instead, whose list is empty.
		assertTrue(((HomeBannerData) new BannerParser().parseString(noData)).getBanners().isEmpty());
		assertTrue(((HomeProductData) new ProductListParser().parseString(noData)).getProducts().isEmpty());
	}

	@Test
	public void parsersPrefixRelativeImagePathsAndKeepAbsoluteOnes() {
		// Each parser joins a relative image path to its own base, as the expected values show,
		// and a URL starting with a slash is joined to the host.
		ActivityItem act = ((List<ActivityItem>) new ActivityParser().parseString(
				"{\"data\":[{\"act_banner\":\"data/a.png\",\"url\":\"/shop/mobile/index.php?c=activity&id=1\"}]}")).get(0);
		assertEquals("http://app.photo-store.example/shop/mobile/data/a.png", act.getImage());
		assertEquals("http://app.photo-store.example/shop/mobile/index.php?c=activity&id=1", act.getUrl());
		Course course = ((List<Course>) new ArticleParser().parseString("{\"data\":[{\"file_url\":\"data/c.png\"}]}")).get(0);
		assertEquals("http://app.photo-store.example/shop/data/c.png", course.getUrl());
		Banner banner = ((HomeBannerData) new BannerParser().parseString("{\"data\":[{\"image\":\"data/b.png\"}]}"))
				.getBanners().get(0);
		assertEquals("http://app.photo-store.example/app/data/b.png", banner.getmImage());

		// An image URL that is already absolute passes unchanged through both the picture parser
		// and the plain string list parser.
		String absolute = "{\"data\":[{\"file_url\":\"http://app.photo-store.example/shop/data/p.png\"}]}";
		assertEquals("http://app.photo-store.example/shop/data/p.png",
				((List<HomePicture>) new PictureParser().parseString(absolute)).get(0).getImage());
		assertEquals(Arrays.asList("http://app.photo-store.example/shop/data/p.png"), new PicListParser().parseString(absolute));
	}

	@Test
	public void bannerPageLeavesThePagerWhenDestroyed() {
		// A plain FrameLayout serves as the container: instantiateItem adds the page view to it,
		// and destroyItem must remove it again, leaving zero children.
		BannerAdapter adapter = new BannerAdapter(RuntimeEnvironment.getApplication(),
				new ArrayList<Banner>(Arrays.asList(new Banner())));
		FrameLayout pager = new FrameLayout(RuntimeEnvironment.getApplication());
		Object page = adapter.instantiateItem(pager, 0);
		adapter.destroyItem(pager, 0, page);
		assertEquals(0, pager.getChildCount());
	}
}
