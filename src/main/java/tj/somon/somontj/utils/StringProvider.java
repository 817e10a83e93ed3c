/*
 * Loads a downloaded strings.xml translation from a folder under the app's files directory and
 * answers string lookups from it. The constructor parses the file at once, filling three maps
 * keyed by each element's first attribute: single strings, string arrays and plurals. getString
 * turns a resource id into its entry name and returns the translated text, or null. If the file is
 * absent or parsing fails, the maps stay empty or hold only what was read before the failure.
 */
package tj.somon.somontj.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.syverix.jacars.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class StringProvider {
    /**
     * Resource entry name to translated text, with escaped newlines and apostrophes unescaped.
     */
    private HashMap<String, String>translateMap = new HashMap<>();
    /**
     * Array name to its item texts, in document order.
     */
    private HashMap<String, List<String>>arrayMap = new HashMap<>();
    /**
     * Plurals name to a map from the quantity attribute to its text.
     */
    private HashMap<String, HashMap<String, String>> pluralsMap = new HashMap<>();


    private Context mContext;

    public StringProvider(Context aContext) {
        this.mContext = aContext;
        // Parsing happens synchronously in the constructor, so file I/O runs on whichever thread
        // creates the instance.
        parseData();
    }

    /**
     * Returns null both when the id is not a resource and when the translation has no entry of
     * that name.
     */
    public String getString(int aId){
        String translateKeyString;
        try {
            translateKeyString = mContext.getResources().getResourceEntryName(aId);
        }catch (Resources.NotFoundException e){
            return null;
        }
        return translateMap.get(translateKeyString);
    }

    private void parseData(){
        try {
            // The folder name itself comes from a string resource.
            String translateFolderName = mContext.getResources().getString(R.string.language_translate_prefix);

            File translateDirectory = new File(mContext.getFilesDir(), translateFolderName);
            File translateFile = new File(translateDirectory, "strings.xml");
            if (!translateFile.exists()) {
                // no downloaded translation, the default application strings are used
                return;
            }

            XmlPullParserFactory parseFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = parseFactory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            FileInputStream in = new FileInputStream(translateFile);
            try {
            parser.setInput(in, "UTF-8");
            // Moves to the root element's start tag. Each child is read to its own end tag, so the
            // next END_TAG seen by the loop is the root's.
            parser.nextTag();
            while (parser.next() != XmlPullParser.END_TAG){

                int eventType = parser.getEventType();
                if (eventType != XmlPullParser.START_TAG) {
                    continue;
                }

                String name =  parser.getName();
                if ("string".equals(name)){
                    // parse the entry
                    parser.require(XmlPullParser.START_TAG, null, "string");
                    // Takes the first attribute as the key, so the element's name attribute must
                    // come first.
                    String translateName = parser.getAttributeValue(0);

                    int eventTypeString = parser.next();
                    // An element with no text goes straight to its end tag and is left out of the
                    // map.
                    if (eventTypeString == XmlPullParser.TEXT) {

                        String translateString = parser.getText();

                        // Turns the two characters backslash and n into a real line break, for
                        // example a\nb becomes two lines.
                        translateString = translateString.contains("\\n")
                                ? translateString.replace("\\n", "\n")
                                : translateString;
                        // Removes the backslash before escaped apostrophes, so \' becomes '.
                        translateString = translateString.contains("'")
                                ? translateString.replace("\\'", "'")
                                : translateString;

                        translateMap.put(translateName, translateString);
                        parser.nextTag();
                    }
                    // If the element held nested markup, this check throws, which aborts the whole
                    // parse; entries read before it are kept.
                    parser.require(XmlPullParser.END_TAG, null, "string");
                } else if ("array".equals(name)) {
                    parser.require(XmlPullParser.START_TAG, null, "array");
                    String translateName = parser.getAttributeValue(0);
                    while (parser.next() != XmlPullParser.END_TAG) {
                        int eventType1 = parser.getEventType();
                        if (eventType1 != XmlPullParser.START_TAG) {
                            continue;
                        }
                        eventType1 = parser.next();
                        if (eventType1 == XmlPullParser.TEXT){
                            String text = parser.getText();
                            // The list is created only when a first text item appears, so an array
                            // with no text items gets no entry.
                            if (false == arrayMap.containsKey(translateName)) {
                                arrayMap.put(translateName, new ArrayList<String>());
                            }
                            List<String> list = arrayMap.get(translateName);
                            list.add(text);
                            parser.nextTag();
                        }
                    }
                    parser.require(XmlPullParser.END_TAG, null, "array");
                } else if ("plurals".equals(name)) {
                    parser.require(XmlPullParser.START_TAG, null, "plurals");
                    String translateName = parser.getAttributeValue(0);
                    while (parser.next() != XmlPullParser.END_TAG) {
                        int eventType1 = parser.getEventType();
                        if (eventType1 != XmlPullParser.START_TAG) {
                            continue;
                        }
                        // Quantity values such as one or other become keys, so a repeated quantity
                        // overwrites the earlier text.
                        String quantity = parser.getAttributeValue(null, "quantity");
                        eventType1 = parser.next();
                        if (eventType1 == XmlPullParser.TEXT){
                            String text = parser.getText();
                            if (false == pluralsMap.containsKey(translateName)) {
                                pluralsMap.put(translateName, new HashMap<String, String>());
                            }
                            HashMap<String, String> map = pluralsMap.get(translateName);
                            map.put(quantity, text);
                            parser.nextTag();
                        }
                    }
                    parser.require(XmlPullParser.END_TAG, null, "plurals");
                }
            }
            } finally {
                // Closes the stream whether parsing finished or threw.
                in.close();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
