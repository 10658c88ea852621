/*
 * Groups two lists of invoice options, title types and invoice types, each entry being a small
 * inner object with an id and descriptive text. The outer class only stores and returns the lists.
 * The entry classes are non-static inner classes, so each entry belongs to an enclosing
 * InvoiceType instance.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

public class InvoiceType {


    /**
     * Both lists are null until set. The getters return the stored List itself, so changes made
     * through it change this object.
     */
    private List<Invoice_title_type> invoice_title_type;

    private List<Invoice_type> invoice_type;

    public List<Invoice_title_type> getInvoice_title_type() {
        return invoice_title_type;
    }

    public void setInvoice_title_type(List<Invoice_title_type> invoice_title_type) {
        this.invoice_title_type = invoice_title_type;
    }

    public List<Invoice_type> getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(List<Invoice_type> invoice_type) {
        this.invoice_type = invoice_type;
    }

    /**
     * As a non-static inner class, an Invoice_title_type can only be created through an existing
     * InvoiceType instance. Its description field is named invoice_type_desc.
     */
    public class Invoice_title_type {
        private String id;

        private String invoice_type_desc;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoice_type_desc() {
            return invoice_type_desc;
        }

        public void setInvoice_type_desc(String invoice_type_desc) {
            this.invoice_type_desc = invoice_type_desc;
        }
    }

    /**
     * This class is also non-static and inner. Unlike Invoice_title_type, it carries an
     * invoice_rate String alongside its description.
     */
    public class Invoice_type {
        private String id;

        private String invoice_desc;

        private String invoice_rate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInvoice_desc() {
            return invoice_desc;
        }

        public void setInvoice_desc(String invoice_desc) {
            this.invoice_desc = invoice_desc;
        }

        public String getInvoice_rate() {
            return invoice_rate;
        }

        public void setInvoice_rate(String invoice_rate) {
            this.invoice_rate = invoice_rate;
        }
    }
}
