/*
 * Stores two lists of strings in a local SQLite file, one for repeater texts and one for favourite
 * styled texts, with add, read and delete methods for each. Every call opens its own helper and
 * database and closes the database before returning, so no connection is held between calls.
 * Exceptions are caught: a failed write leaves nothing more to do, and a failed read returns
 * whatever was collected before the failure, which may be an empty list. The helper creates both
 * tables on first use, and only the cool table's text column is unique.
 */
package stylish.text.generator.fancyfonts.DataAdda;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public class recentNumberDB
{
    private Context context;

    public recentNumberDB(Context context) {
        this.context = context;
    }

    public void addRepeaterText(String text)
    {
        try {
            SQLiteDatabase database = new datadb(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("text_repeater", text);
            // Repeater texts may repeat, because this column has no unique rule.
            database.insert("repeater_table", null, contentValues);
            database.close();
        }
        catch (Exception e)
        {

        }
    }


    public void addCoolText(String coolText)
    {
        try {
            SQLiteDatabase database = new datadb(context).getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("cool_text", coolText);
            // A text already in the table breaks the unique rule. Insert then returns -1 instead
            // of throwing, so the existing row stays and no copy is added.
            database.insert("cool_table", null, contentValues);
            database.close();
        }
        catch (Exception e)
        {

        }
    }

    public ArrayList<String> getCoolText()
    {
        ArrayList<String> arrayList=new ArrayList<>();

        try {
            SQLiteDatabase database = new datadb(context).getReadableDatabase();
            // No order clause is given, so rows come back in whatever order SQLite reads them.
            Cursor cursor = database.query("cool_table", new String[]{"cool_text"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            cursor.close();
            database.close();
            Log.d("dblog",""+arrayList.size());
        }
        catch (Exception e)
        {
            Log.d("dblog","err "+e.toString());
        }
        return arrayList;
    }

    public ArrayList<String> getTextRepeater()
    {
        ArrayList<String> arrayList=new ArrayList<>();
        try {
            SQLiteDatabase database = new datadb(context).getReadableDatabase();
            Cursor cursor = database.query("repeater_table", new String[]{"text_repeater"}, null, null, null, null, null);
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            cursor.close();
            database.close();
            Log.d("dblog",""+arrayList.size());
        }
        catch (Exception e)
        {
            Log.d("dblog","err "+e.toString());
        }
        return arrayList;
    }

    public void removeTextRepeater(String  text)
    {
        try {
            SQLiteDatabase database = new datadb(context).getWritableDatabase();
            // Deletes every row with exactly this text, so all copies of a repeated text go at
            // once.
            database.delete("repeater_table", "text_repeater= ?", new String[]{text});
            database.close();
        }
        catch (Exception e)
        {

        }
    }

    public void removeCoolText(String  text)
    {
        try {
            SQLiteDatabase database = new datadb(context).getWritableDatabase();
            // The text is passed as a bound argument and must match the stored value exactly to be
            // removed.
            database.delete("cool_table", "cool_text= ?", new String[]{text});
            database.close();

        }
        catch (Exception e)
        {

        }
    }

    private class datadb extends SQLiteOpenHelper
    {
        private static final int version =1;
        private static final String NAME="total.db";
        private static final String TABLE_REPEATER="repeater_table";
        private static final String TABLE_COOL="cool_table";
        private static final String ID="_id";
        private static final String REPEATER_COLUMN="text_repeater";
        private static final String COOL_COLUMN="cool_text";
        /**
         * Each table has an auto-increment _id key and one text column.
         */
        private static final String CREATE_TABLE_REPEATER="CREATE TABLE "+TABLE_REPEATER+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+REPEATER_COLUMN+" TEXT);";
        private static final String CREATE_TABLE_COOL="CREATE TABLE "+TABLE_COOL+" ("+ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+COOL_COLUMN+" TEXT unique);";


        public datadb(@Nullable Context context)
        {
            // The file name is fixed, so every helper instance opens the same database, at version
            // 1 with the default cursor factory.
            super(context, NAME,null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_REPEATER);
            db.execSQL(CREATE_TABLE_COOL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }


}
