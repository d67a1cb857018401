/*
 * Holds one category string, null until setCatagory is called.
 */
package pojo;

public class POJO_Category {

	String Catagory;

	public String getCategory() {
		return Catagory;
	}

	public void setCatagory(String Category) {
		this.Catagory = Category;
	}
}
