/*
 * buildSpannedText runs the platform's Html.fromHtml with this object as its tag handler. On the
 * first callback, it takes the platform's SAX content handler off the XMLReader and puts itself in
 * its place. From then on every element goes first to the caller's TagHandler, with its
 * attributes, and reaches the platform only when that handler returns false. All other SAX events
 * are passed straight through.
 */
package com.caldebex.photon.widget;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Html to styled text, letting a tag handler see each tag with its attributes (the platform's
 * tag handler sees only unknown tags, without attributes).
 */
public class HtmlParser implements Html.TagHandler, ContentHandler {

    public interface TagHandler {
        /** True when the handler styled the tag itself; the platform then ignores it. */
        boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes);
    }

    private final TagHandler mHandler;
    /**
     * The platform's content handler, null until the first handleTag call; every forwarding method
     * relies on it being set.
     */
    private ContentHandler mWrapped;
    /**
     * The Editable the platform builds the result in, captured along with the swap and handed to
     * the caller's handler.
     */
    private Editable mOutput;

    private HtmlParser(TagHandler handler) {
        mHandler = handler;
    }

    /**
     * A new HtmlParser is made for each call, so the swap state never carries over from one text
     * to the next.
     */
    public static Spanned buildSpannedText(String html, TagHandler handler) {
        // The wrapping tag makes the platform call handleTag first, before any content.
        return Html.fromHtml("<inject/>" + html, Html.FROM_HTML_MODE_LEGACY, null, new HtmlParser(handler));
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The swap runs once per parser. After it, the platform still calls this method for
        // unknown tags such as the closing inject, and the null check makes those calls do
        // nothing.
        if (mWrapped == null) {
            mOutput = output;
            mWrapped = xmlReader.getContentHandler();
            xmlReader.setContentHandler(this);
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (!mHandler.handleTag(true, localName, mOutput, atts)) {
            mWrapped.startElement(uri, localName, qName, atts);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // Closing tags carry no attributes, so handlers get null here.
        if (!mHandler.handleTag(false, localName, mOutput, null)) {
            mWrapped.endElement(uri, localName, qName);
        }
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        mWrapped.setDocumentLocator(locator);
    }

    @Override
    public void startDocument() throws SAXException {
        mWrapped.startDocument();
    }

    @Override
    public void endDocument() throws SAXException {
        mWrapped.endDocument();
    }

    @Override
    public void startPrefixMapping(String prefix, String uri) throws SAXException {
        mWrapped.startPrefixMapping(prefix, uri);
    }

    @Override
    public void endPrefixMapping(String prefix) throws SAXException {
        mWrapped.endPrefixMapping(prefix);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        mWrapped.characters(ch, start, length);
    }

    @Override
    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
        mWrapped.ignorableWhitespace(ch, start, length);
    }

    @Override
    public void processingInstruction(String target, String data) throws SAXException {
        mWrapped.processingInstruction(target, data);
    }

    @Override
    public void skippedEntity(String name) throws SAXException {
        mWrapped.skippedEntity(name);
    }
}
