/*
 * SAX callbacks fill a list with one BankModel per bank element, in the order they occur; other
 * elements are skipped.
 */
package com.prilalin.myapplication.util;

import com.prilalin.myapplication.model.BankModel;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * SAX handler over the bank list asset: each &lt;bank name="..." code="..."/&gt; becomes a BankModel,
 * in file order.
 */
public class BankXmlParserHandler extends DefaultHandler {

    private final List<BankModel> dataList = new ArrayList<>();

    /**
     * Returns the handler's own list, so read it after parsing ends.
     */
    public List<BankModel> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // When the parser runs without namespaces, localName is empty, so the qualified name is
        // used.
        String name = localName == null || localName.length() == 0 ? qName : localName;
        if ("bank".equals(name)) {
            BankModel bankModel = new BankModel();
            // A missing attribute gives null in the model.
            bankModel.setBankName(attributes.getValue("name"));
            bankModel.setBankCode(attributes.getValue("code"));
            dataList.add(bankModel);
        }
    }
}
