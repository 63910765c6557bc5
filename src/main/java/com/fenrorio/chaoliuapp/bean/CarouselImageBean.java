package com.fenrorio.chaoliuapp.bean;

/**
 * One banner of the shop carousel: a goods item, or a lottery when type is not "banner".
 */
public class CarouselImageBean {

	private String id;
	private String img;
	private String goods_id;
	private String type;
	private String goods_name;
	private String price;
	private String stock;
	private String sale_type;
	private String sale_time;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getType() {
		return type;
	}

	public String getGoods_name() {
		return goods_name;
	}

	public String getPrice() {
		return price;
	}

	public String getStock() {
		return stock;
	}

	public String getSale_type() {
		return sale_type;
	}

	public String getSale_time() {
		return sale_time;
	}
}
