/*
 * Stores a shopping cart in a local SQLite file with two all-text tables, shoppinglist and viewed,
 * created on first open and dropped and recreated on a version upgrade. The cart methods add,
 * update, look up, count and delete shoppinglist rows by productid text. Id is the only primary
 * key, so two rows can hold the same product. Each method gets its own connection through
 * getWritableDatabase or getReadableDatabase.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ShoppingCartDbHelper extends SQLiteOpenHelper {
    /**
     * Public field that close() closes when non-null; the cart methods below use their own helper
     * handles instead.
     */
    public SQLiteDatabase db;

    public ShoppingCartDbHelper(Context context) {
        super(context, "Shoppingcart.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file does not yet exist; every value column is TEXT, so
        // prices and quantities are stored and compared as strings.
        database.execSQL("CREATE TABLE IF NOT EXISTS shoppinglist ( Id INTEGER PRIMARY KEY, productid TEXT, dessort TEXT, modelno TEXT,price TEXT,img TEXT,qty TEXT,discount TEXT,productqty TEXT,attribute_name TEXT,attribute_id TEXT,attribute_price TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS viewed ( Id INTEGER PRIMARY KEY,  dessort TEXT,price TEXT,img TEXT,productid TEXT,weight TEXT, usdprice TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any version bump discards all cart and viewed rows before recreating empty tables.
        database.execSQL("DROP TABLE IF EXISTS shoppinglist");
        database.execSQL("DROP TABLE IF EXISTS viewed");
        onCreate(database);
    }

    /**
     * Inserts a new row on every call, even for a productid already present. Parameters map to the
     * columns named below rather than by position: productsshortdessort goes to modelno and sku to
     * discount.
     */
    public void addItem(String productId, String productdessort, String price, String image, String productsshortdessort, String qty, String sku, String productqty, String attribute_name, String attribute_id, String attribute_price) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("productid", productId);
        values.put("dessort", productdessort);
        values.put("price", price);
        values.put("img", image);
        values.put("modelno", productsshortdessort);
        values.put("qty", qty);
        values.put("discount", sku);
        values.put("productqty", productqty);
        values.put("attribute_name", attribute_name);
        values.put("attribute_id", attribute_id);
        values.put("attribute_price", attribute_price);
        Log.e("List Itemmmmm", values.toString());
        writableDatabase.insert("shoppinglist", null, values);
        writableDatabase.close();
    }


    public Cursor getItems() {
        // Empty selection and orderBy strings count as absent, so all rows come back in
        // unspecified order; the cursor is already on its first row and the caller must close it.
        Cursor cursor = getWritableDatabase().query("shoppinglist", new String[]{"productid", "dessort", "price", "img", "modelno", "qty", "discount", "productqty", "attribute_name", "attribute_id", "attribute_price"}, "", null, null, null, "");
        cursor.moveToFirst();
        return cursor;
    }


    /**
     * Overwrites every row with this productid but leaves the discount column unchanged, and
     * unlike addItem it does not close the connection.
     */
    public void updateItem(String productId, String productdessort, String price, String image, String productsshortdessort, String qty, String productqty, String attribute_name, String attribute_id, String attribute_price) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("productid", productId);
        values.put("dessort", productdessort);
        values.put("price", price);
        values.put("img", image);
        values.put("modelno", productsshortdessort);
        values.put("qty", qty);
        values.put("productqty", productqty);
        values.put("attribute_name", attribute_name);
        values.put("attribute_id", attribute_id);
        values.put("attribute_price", attribute_price);
        Log.e("List Itemmmmm", values.toString());
        Log.e("List Itemmmmm", values.toString());
        writableDatabase.update("shoppinglist", values, "productid=?", new String[]{String.valueOf(productId)});
    }


    /**
     * Closes the db field, if set, and the connection opened by
     * getWritableDatabase()/getReadableDatabase().
     */
    @Override
    public void close() {
        if (this.db != null) {
            this.db.close();
        }
        super.close();
    }


    /**
     * True when at least one row has this productid; the cursor is closed on both branches before
     * returning.
     */
    public boolean isInCart(String productsid) {
        boolean exists;
        Cursor c = getReadableDatabase().rawQuery("Select * from shoppinglist where productid=?", new String[]{String.valueOf(productsid)});
        Log.e("proid", "i" + productsid);
        if (c.getCount() > 0) {
            c.close();
            exists = true;
        } else {
            exists = false;
        }
        c.close();
        return exists;
    }

    /**
     * True when at least one row has this attribute_id.
     */
    public boolean hasAttributeId(String attributeId) {
        Cursor c = getReadableDatabase().rawQuery("Select * from shoppinglist where attribute_id=?", new String[]{String.valueOf(attributeId)});
        boolean exists = c.getCount() > 0;
        c.close();
        return exists;
    }

    public void removeItem(String productsid) {
        // Deletes all rows with this productid; a null argument becomes the text "null" through
        // String.valueOf.
        getWritableDatabase().execSQL("delete from shoppinglist where productid=?", new Object[]{String.valueOf(productsid)});
    }

    /**
     * Counts rows, not the qty values, so two rows for one product count as two.
     */
    public int getCartCount() {
        Cursor c = getReadableDatabase().rawQuery("SELECT  * FROM shoppinglist", null);
        int count = c.getCount();
        c.close();
        return count;
    }
}
