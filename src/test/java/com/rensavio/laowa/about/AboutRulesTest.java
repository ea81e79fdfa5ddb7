/*
 * Checks how the article-list parser and AboutType equality let a tab find its article. The tab's
 * title is matched against each parsed title, and a reply without data yields an empty list.
 */
package com.rensavio.laowa.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rensavio.laowa.model.about.parser.ArticleListParser;
import com.rensavio.laowa.model.about.type.AboutType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the About-us tabs find their articles in the server's category list. */
@RunWith(RobolectricTestRunner.class)
public class AboutRulesTest {

	@Test
	@SuppressWarnings("unchecked")
	public void tabMatchesTheArticleWhoseTrimmedTitleIsItsTitle() {
		// The ids come in mixed types, one a string and one a number, and the first title has
		// spaces around it.
		List<AboutType> articles = (List<AboutType>) new ArticleListParser().parseString("{\"code\":0,\"data\":["
				+ "{\"article_id\":\"9\",\"title\":\" \\u8054\\u7cfb\\u6211\\u4eec \"},"
				+ "{\"article_id\":12,\"title\":\"\\u62db\\u8058\"}]}");
		AboutType contact = new AboutType();
		contact.setTitle("\u8054\u7cfb\u6211\u4eec");
		// contains and indexOf use equals, so the title from the parsed article, padded with
		// spaces, must compare equal to the unpadded title.
		assertTrue(articles.contains(contact));
		assertEquals("9", articles.get(articles.indexOf(contact)).getArticleId());
		// 标题不同的栏目找不到文章
		AboutType offer = new AboutType();
		offer.setTitle("\u62db\u8058\u4fe1\u606f");
		// A longer title that starts with the same characters still does not match.
		assertFalse(articles.contains(offer));
	}

	@Test
	public void articleListWithoutDataIsEmpty() {
		// A reply without data gives an empty list, not null, so callers can iterate without a
		// null check.
		assertEquals(0, ((List<?>) new ArticleListParser().parseString("{\"code\":0,\"message\":\"\"}")).size());
	}
}
