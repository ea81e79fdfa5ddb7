/*
 * Holds one article's id and title from the about list. Equality depends only on the trimmed
 * title, which is what lets AboutUsFragment find an entry by title alone.
 */
package com.rensavio.laowa.model.about.type;

public class AboutType {

	private String articleId;
	private String title;


	public String getArticleId() {
		return articleId;
	}

	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "AboutType{" +
				"mId=" + articleId +
				", mTitle='" + title + '\'' +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		// Any object that is not an AboutType, including null, is never equal.
		if (!(o instanceof AboutType)) {
			return false;
		}
		String otherTitle = ((AboutType) o).getTitle();
		// Two null titles count as equal. Otherwise surrounding spaces are ignored; for example, "
		// Contact" equals "Contact ". The article id is not compared at all.
		return title == null ? otherTitle == null
				: otherTitle != null && this.title.trim().equals(otherTitle.trim());

	}
	
}
