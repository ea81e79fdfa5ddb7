package com.rensavio.laowa.scale.resource;

/**
 * Where the images of a resource come from.
 */
public enum ResourceType {
	/**
	 * Adding a source type needs a matching case in ImageResourceFactory.
	 */
	RES_HTTP
}
