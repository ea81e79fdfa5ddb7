package com.rensavio.laowa.model.pcenter.parser;

/**
 * 足迹、收藏列表：与首页的商品列表相同，每项另有记录id（rid），删除时用。
 */
public class ProductListParser extends com.rensavio.laowa.model.home.parser.ProductListParser {
}
