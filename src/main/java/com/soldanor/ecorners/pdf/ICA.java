/*
 * Builds a withholding certificate as an A4 PDF, writes it to a file path given by the caller and
 * reports whether this worked. A single static method opens an iText Document, attaches a
 * PdfWriter to a FileOutputStream, then adds elements from top to bottom: a centred logo, a boxed
 * title, the basic-data block (year, period, issue date), the withholding-agent block, the
 * taxpayer block, a five-column consolidated table with four sale rows and four purchase rows, and
 * a signature block with a footer label. All text values are printed exactly as passed, with no
 * parsing or checks. DocumentException and IOException are handed to OpImprimirCertificados and
 * turned into a false result.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds no state: all the work is in the static generarCertificado, so callers need no instance.
 */
public class ICA {

    /**
     * Empty constructor; creating an instance has no effect on building a certificate.
     */
    public  ICA()  {   

   }

    
    /**
     * Writes the certificate to fichero and returns true once the document has been closed, or
     * false if iText or file I/O throws one of the two caught exceptions. The 32 trailing strings
     * come in four groups of eight (city, base, percentage, withheld value). Each group holds four
     * sale values followed by four purchase values, and the n-th value of a group becomes the n-th
     * 20-point row of its column. A caller must therefore use the same row order in all four
     * groups, or a table line will mix values from different entries. Numbers arrive as strings
     * and must already be formatted.
     */
    public static boolean generarCertificado(String fichero, String ano, String bimestre, String fechaExpedicion, String nombre, String id, String ventaCiudad1, String ventaCiudad2, String ventaCiudad3, String ventaCiudad4, String compraCiudad1, String compraCiudad2, String compraCiudad3, String compraCiudad4, String ventaBase1, String ventaBase2, String ventaBase3, String ventaBase4, String compraBase1, String compraBase2, String compraBase3, String compraBase4, String ventaPorcent1, String ventaPorcent2, String ventaPorcent3, String ventaPorcent4, String compraPorcent1, String compraPorcent2, String compraPorcent3, String compraPorcent4, String ventaValor1, String ventaValor2, String ventaValor3, String ventaValor4, String compraValor1, String compraValor2, String compraValor3, String compraValor4) {
        
        // The page is A4, 595 by 842 points, with margins in points: 5 on the left and right, 70
        // at the top and 0 at the bottom.
        Document documento = new Document(PageSize.A4, 5, 5, 70, 0);
        
        // Declared outside the try so the finally block can reach it. It stays null if the
        // FileOutputStream constructor throws, and the null check in finally relies on that.
        FileOutputStream salida = null;
        try {
            // The PDF is written at the path fichero, and FileOutputStream replaces any existing
            // file there. The writer must be attached before open() is called.
            PdfWriter.getInstance(documento, salida = new FileOutputStream(fichero));
            // Content can be added only after open(); iText rejects add() on a document that is
            // not open with a DocumentException.
            documento.open();
             // A paragraph holding one space serves as a blank line of vertical spacing above the
             // logo.
             documento.add(new Paragraph(" "));
             // The logo is read from a relative file name, so it is looked up from the directory
             // the program runs in. A missing or unreadable image ends the method through one of
             // the two catch blocks with a false result.
             Image image = Image.getInstance("bbva.png");
             image.setAlignment (Image.ALIGN_CENTER);
             // scaleToFit keeps the aspect ratio and bounds both sides at 100 points; for example,
             // a 400 by 200 image ends up 100 by 50.
             image.scaleToFit(100.0f,100.0f);
             PdfPTable tab = new PdfPTable(1);
             PdfPCell cel1 = new PdfPCell(image);
             // The logo sits in a single-cell table, and these four zero widths remove the cell's
             // default border so that only the image shows.
             cel1.setBorderWidthLeft(0);
             cel1.setBorderWidthRight(0);
             cel1.setBorderWidthTop(0);
             cel1.setBorderWidthBottom(0);
             tab.addCell(cel1);
             documento.add(tab);
             Paragraph tp = new Paragraph("   ");
             documento.add(tp);
             // Title box: one cell with a 2-point border and 10 points of padding on every side
             // around the bold 14-point title.
             PdfPTable tabla1 = new PdfPTable(1);
             PdfPCell cell1 = new PdfPCell();
             Paragraph tp1 = new Paragraph("CERTIFICADO DE RETENCION A TITULO DE ICA",FontFactory.getFont("arial", 14, Font.BOLD));
             // The cell is filled with addElement, and in that mode iText uses each paragraph's
             // own alignment rather than the cell's, so the centring has to be set here.
             tp1.setAlignment(Paragraph.ALIGN_CENTER);
             cell1.addElement(tp1);
             cell1.setBorderWidth(2);
             cell1.setPaddingBottom(10);
             cell1.setPaddingTop(10);
             cell1.setPaddingLeft(10);
             cell1.setPaddingRight(10);
             tabla1.addCell(cell1);
             
  
            documento.add(tabla1);
            
            documento.add(new Paragraph(" "));
            
            // Section header. Here the text is passed to the cell constructor, so the cell's
            // horizontal and vertical alignment apply, unlike cells filled through addElement. The
            // fixed 30-point height keeps this bar the same size whatever the font metrics.
            PdfPTable tabla2 = new PdfPTable(1);
            PdfPCell cell2 = new PdfPCell(new Paragraph("DATOS BÀSICOS", FontFactory.getFont("arial", 12, Font.BOLD)));
            cell2.setFixedHeight(30);
            cell2.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
            cell2.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
            cell2.setPaddingBottom(5);
            cell2.setPaddingTop(5);
            cell2.setPaddingLeft(5);
            cell2.setPaddingRight(5);
            cell2.setBorderWidth(2);
            tabla2.addCell(cell2);
            documento.add(tabla2);
            
            // A two-column table fills row by row, so the two labels form the first row and ano
            // and bimestre the second, each below its label.
            PdfPTable subtabla1 = new PdfPTable(2);
            PdfPCell subcel1 = new PdfPCell(new Paragraph(" AÑO GRAVABLE", FontFactory.getFont("arial", 9)));
            subcel1.setBorderWidthLeft(2);
            subtabla1.addCell(subcel1);
            PdfPCell subcel2 = new PdfPCell(new Paragraph(" BIMESTRE", FontFactory.getFont("arial", 9)));
            subtabla1.addCell(subcel2);
            subcel2.setBorderWidthRight(1);
            // The 2-point left edge continues the thick outer frame that the sections above and
            // below also draw.
            PdfPCell subcel3 = new PdfPCell(new Paragraph(ano, FontFactory.getFont("arial", 9)));
            subcel3.setBorderWidthLeft(2);
            subcel3.setBorderWidthBottom(0);
            subcel3.setBorderWidthTop(0);
            subtabla1.addCell(subcel3);
            PdfPCell subcel4 = new PdfPCell(new Paragraph(bimestre, FontFactory.getFont("arial", 9)));
            subtabla1.addCell(subcel4);
            
            // The issue date sits alone in a one-column table. Only its 2-point right border is
            // kept, so it closes the frame on the right side of this block.
            PdfPTable subtabla2 = new PdfPTable(1);
            PdfPCell subcel5 = new PdfPCell(new Paragraph(" FECHA DE EXPEDICION: "+fechaExpedicion, FontFactory.getFont("arial", 9)));
            subcel5.setBorderWidthRight(2);
            subcel5.setBorderWidthTop(0);
            subcel5.setBorderWidthLeft(0);
            subcel5.setBorderWidthBottom(0);
            subtabla2.addCell(subcel5);
            
            // Places the two nested tables side by side. Each becomes one cell of a two-column
            // row, and without setWidths the two halves get equal width.
            PdfPTable tabla3 = new PdfPTable(2);
            PdfPCell cell3 = new PdfPCell(subtabla1);
            tabla3.addCell(cell3);
            PdfPCell cell4 = new PdfPCell(subtabla2);
            tabla3.addCell(cell4);
            documento.add(tabla3);
            
            PdfPTable subtabla3 = new PdfPTable(2);
            float [] Widths3 = {0.55f, 0.45f};
            // Widths are relative, so 0.55 and 0.45 split the row 55% to 45%, and {11, 9} would
            // give the same layout. setWidths throws DocumentException when the array length
            // differs from the column count, and the first catch turns that into false.
            subtabla3.setWidths(Widths3);
            // The bold label and the agent name are stacked in one cell as two paragraphs. The
            // 2-point top and left borders open the frame for this block.
            PdfPCell subcel6 = new PdfPCell();
            Paragraph ag = new Paragraph("AGENTE RETENEDOR", FontFactory.getFont("arial", 9, Font.BOLD));
            Paragraph bb = new Paragraph("EJEMPLO FINANCIERO S.A.", FontFactory.getFont("arial", 9));
            subcel6.setBorderWidthLeft(2);
            subcel6.setBorderWidthTop(2);
            subcel6.addElement(ag);
            subcel6.addElement(bb);
            subtabla3.addCell(subcel6);
            // Aligned to the bottom so the NIT line sits level with the second line of the taller
            // left cell rather than with its label.
            PdfPCell subcel7 = new PdfPCell(new Paragraph(" NIT: 900.000.000-0", FontFactory.getFont("arial", 9)));
            subcel7.setVerticalAlignment(Paragraph.ALIGN_BOTTOM);
            subcel7.setBorderWidthRight(2);
            subcel7.setBorderWidthTop(2);
            subcel7.setBorderWidthLeft(0);
            subtabla3.addCell(subcel7);
            // The second row of the same table holds the address on the left and the city on the
            // right. The 2-point outer sides continue the frame on each edge.
            PdfPCell subcel8 = new PdfPCell(new Paragraph(" DIRECCION: CALLE 1 No. 1 – 1 Piso 1.", FontFactory.getFont("arial", 9)));
            subcel8.setBorderWidthLeft(2);
            subtabla3.addCell(subcel8);
            PdfPCell subcel9 = new PdfPCell(new Paragraph(" Bogotá D.C.", FontFactory.getFont("arial", 9)));
            subcel9.setBorderWidthRight(2);
            subcel9.setBorderWidthLeft(0);
            subtabla3.addCell(subcel9);
            
            // As with tabla3, a one-column wrapper turns the nested agent table into a single
            // full-width cell of the page.
            PdfPTable tabla4 = new PdfPTable(1);
            PdfPCell cell5 = new PdfPCell(subtabla3);
            tabla4.addCell(cell5);
            documento.add(tabla4);
            
            // Section heading filled through addElement, so tp3's own centring places the text.
            // The four explicit 2-point borders match the title box.
            PdfPTable tabla5 = new PdfPTable(1);
             PdfPCell cell6 = new PdfPCell();
             Paragraph tp3 = new Paragraph("PERSONA O ENTIDAD A QUIEN SE LE PRACTICO LA RETENCION",FontFactory.getFont("arial", 12, Font.BOLD));
             tp3.setAlignment(Paragraph.ALIGN_CENTER);
             cell6.addElement(tp3);
             cell6.setBorderWidthBottom(2);
             cell6.setBorderWidthLeft(2);
             cell6.setBorderWidthTop(2);
             cell6.setBorderWidthRight(2);
             cell6.setPaddingBottom(5);
             cell6.setPaddingTop(3);
             cell6.setPaddingLeft(5);
             cell6.setPaddingRight(5);
              tabla5.addCell(cell6);
              
              documento.add(tabla5);
              
            PdfPTable tabla6 = new PdfPTable(2);
            float [] Widths = {0.3f, 0.7f};
            // A 30/70 split puts the labels in the narrow left column and the caller's values in
            // the wide right one.
            tabla6.setWidths(Widths);
            PdfPCell cell7 = new PdfPCell();
             Paragraph tp4 = new Paragraph("NOMBRE O RAZON SOCIAL:",FontFactory.getFont("arial", 8, Font.BOLD));
             Paragraph tp5 = new Paragraph("IDENTIFICACIÓN:",FontFactory.getFont("arial", 8, Font.BOLD));
             cell7.setBorderWidthRight(0);
             cell7.setBorderWidthLeft(2);
             // Labels and values line up line for line, NOMBRE with nombre and IDENTIFICACIÓN with
             // id, because both cells use an 8-point font, 7 points of top padding and no bottom
             // padding.
             cell7.setFixedHeight(50f);
             cell7.setPaddingBottom(0);
             cell7.setPaddingTop(7);
             cell7.setPaddingLeft(7);
             cell7.setPaddingRight(1);
             cell7.addElement(tp4);
             cell7.addElement(tp5);
             cell7.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell7.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             tabla6.addCell(cell7);
             
             // The value cell has no left border and a 2-point right border, so the pair reads as
             // one framed row with the label cell.
             PdfPCell cell7B = new PdfPCell();
             Paragraph tp4B = new Paragraph(nombre, FontFactory.getFont("arial", 8));
             Paragraph tp5B = new Paragraph(id, FontFactory.getFont("arial", 8));
             cell7B.setBorderWidthLeft(0);
             cell7B.setBorderWidthRight(2);
             cell7B.setPaddingBottom(0);
             cell7B.setPaddingTop(7);
             cell7B.setPaddingLeft(7);
             cell7B.setPaddingRight(1);
             cell7B.addElement(tp4B);
             cell7B.addElement(tp5B);
             tabla6.addCell(cell7B);
             
             documento.add(tabla6);
             
             // The heading text is passed to the constructor, so the cell's own centring settings
             // take effect.
             PdfPTable tabla7 = new PdfPTable(1);
             PdfPCell cell8 = new PdfPCell(new Paragraph("CONSOLIDADO", FontFactory.getFont("arial", 12, Font.BOLD)));
             cell8.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell8.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             cell8.setBorderWidth(2);
             tabla7.addCell(cell8);
             documento.add(tabla7);
             
             PdfPTable tabla8 = new PdfPTable(5);
             float [] widths = {0.3f, 0.2f, 0.2f, 0.07f, 0.2f};
             // The widths sum to 0.97 and are relative, so CONCEPTO gets 0.3 / 0.97 ≈ 30.9% of the
             // table, each 0.2 column about 20.6%, and the % column 0.07 / 0.97 ≈ 7.2%.
             tabla8.setWidths(widths);
             PdfPCell cell9 = new PdfPCell(new Paragraph("CONCEPTO", FontFactory.getFont("arial", 9, Font.BOLD)));
             cell9.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell9.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             cell9.setBorderWidth(2);
             cell9.setBackgroundColor(Color.LIGHT_GRAY);
             // All five header cells share the gray fill and the fixed 37-point height, so the
             // header row stays even. The CIUDAD header fits a 9-point and a 6-point line into
             // that same height.
             cell9.setFixedHeight(37);
             tabla8.addCell(cell9);
             // The CIUDAD header is built with addElement, so each of its two paragraphs is
             // centred by its own setAlignment.
             PdfPCell cell10 = new PdfPCell();
             Paragraph pciu = new Paragraph("CIUDAD ", FontFactory.getFont("arial", 9, Font.BOLD));
             cell10.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell10.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             Paragraph pciu1 = new Paragraph("(Donde se consigno la retencion)", FontFactory.getFont("arial", 6, Font.BOLD));
             pciu.setAlignment(Paragraph.ALIGN_CENTER);
             pciu1.setAlignment(Paragraph.ALIGN_CENTER);
             cell10.addElement(pciu);
             cell10.addElement(pciu1);
             cell10.setBorderWidth(2);
             cell10.setBackgroundColor(Color.LIGHT_GRAY);
             cell10.setFixedHeight(37);
             tabla8.addCell(cell10);
             PdfPCell cell11 = new PdfPCell(new Paragraph(" BASE RETENCION", FontFactory.getFont("arial", 9, Font.BOLD)));
             cell11.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell11.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             cell11.setBorderWidth(2);
             cell11.setBackgroundColor(Color.LIGHT_GRAY);
             cell11.setFixedHeight(37);
             tabla8.addCell(cell11);
             PdfPCell cell12 = new PdfPCell(new Paragraph("%", FontFactory.getFont("arial", 9, Font.BOLD)));
             cell12.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell12.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             cell12.setBorderWidth(2);
             cell12.setBackgroundColor(Color.LIGHT_GRAY);
             cell12.setFixedHeight(37);
             tabla8.addCell(cell12);
             PdfPCell cell13 = new PdfPCell(new Paragraph(" VR RETENIDO", FontFactory.getFont("arial", 9, Font.BOLD)));
             cell13.setHorizontalAlignment(Paragraph.ALIGN_CENTER);
             cell13.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             cell13.setBorderWidth(2);
             cell13.setBackgroundColor(Color.LIGHT_GRAY);
             cell13.setFixedHeight(37);
             tabla8.addCell(cell13);
             
             // The concept column is a nested one-column table with one tall cell for sales and
             // one for purchases.
             PdfPTable subtabla = new PdfPTable(1);
             PdfPCell subcel = new PdfPCell(new Paragraph("Ventas a través del sistema de Tarjetas de crédito", FontFactory.getFont("arial", 9)));
             subcel.setBorderWidth(2);
             subcel.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
             subcel.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             // The 80-point height spans four 20-point data rows (4 × 20 = 80), so the two concept
             // cells (160 points) match the eight rows of each data column.
             subcel.setFixedHeight(80);
             subtabla.addCell(subcel);
             PdfPCell subcela = new PdfPCell(new Paragraph("Compra de bienes y/o adquisición de servicios", FontFactory.getFont("arial", 9)));
             subcela.setBorderWidth(2);
             subcela.setHorizontalAlignment(Paragraph.ALIGN_LEFT);
             subcela.setVerticalAlignment(Paragraph.ALIGN_MIDDLE);
             subcela.setFixedHeight(80);
             subtabla.addCell(subcela);
             // Cells fill tabla8 in the order they are added. After the five headers, cell14
             // through cell18 form the second row, one nested table per column.
             PdfPCell cell14 = new PdfPCell(subtabla);
             cell14.setBorderWidth(1);
             tabla8.addCell(cell14);
             
             // City column: eight cells, the four sale cities first and then the four purchase
             // cities, in the same order as the two concept cells.
             PdfPTable subtabl = new PdfPTable(1);
             PdfPCell subcelb = new PdfPCell(new Paragraph(ventaCiudad1, FontFactory. getFont("arial", 8)));
             subcelb.setBorderWidth(1);
             // The fixed 20-point height keeps every data row the same size in all four columns,
             // so row alignment does not depend on text length.
             subcelb.setFixedHeight(20);
             subtabl.addCell(subcelb);
             PdfPCell subcelc = new PdfPCell(new Paragraph(ventaCiudad2, FontFactory. getFont("arial", 8)));
             subcelc.setBorderWidth(1);
             subcelc.setFixedHeight(20);
             subtabl.addCell(subcelc);
             PdfPCell subceld = new PdfPCell(new Paragraph(ventaCiudad3, FontFactory. getFont("arial", 8)));
             subceld.setBorderWidth(1);
             subceld.setFixedHeight(20);
             subtabl.addCell(subceld);
             PdfPCell subcele = new PdfPCell(new Paragraph(ventaCiudad4, FontFactory. getFont("arial", 8)));
             subcele.setBorderWidth(1);
             subcele.setFixedHeight(20);
             subtabl.addCell(subcele);
             PdfPCell subcelf = new PdfPCell(new Paragraph(compraCiudad1, FontFactory. getFont("arial", 8)));
             subcelf.setBorderWidth(1);
             subcelf.setFixedHeight(20);
             subtabl.addCell(subcelf);
             PdfPCell subcelg = new PdfPCell(new Paragraph(compraCiudad2, FontFactory. getFont("arial", 8)));
             subcelg.setBorderWidth(1);
             subcelg.setFixedHeight(20);
             subtabl.addCell(subcelg);
             PdfPCell subcelh = new PdfPCell(new Paragraph(compraCiudad3, FontFactory. getFont("arial", 8)));
             subcelh.setBorderWidth(1);
             subcelh.setFixedHeight(20);
             subtabl.addCell(subcelh);
             PdfPCell subceli = new PdfPCell(new Paragraph(compraCiudad4, FontFactory. getFont("arial", 8)));
             subceli.setBorderWidth(1);
             subceli.setFixedHeight(20);
             subtabl.addCell(subceli);
             // The thicker 2-point border frames the whole column, while the inner rows keep
             // 1-point lines.
             PdfPCell cell15 = new PdfPCell(subtabl);
             cell15.setBorderWidth(2);
             tabla8.addCell(cell15);
             
                // Base column, built with the same eight-row layout and the same
                // sale-then-purchase order as the city column.
                PdfPTable subtabl0 = new PdfPTable(1);
             PdfPCell subcelj = new PdfPCell(new Paragraph(ventaBase1, FontFactory. getFont("arial", 8)));
             subcelj.setBorderWidth(1);
             subcelj.setFixedHeight(20);
             subtabl0.addCell(subcelj);
             PdfPCell subcelk = new PdfPCell(new Paragraph(ventaBase2, FontFactory. getFont("arial", 8)));
             subcelk.setBorderWidth(1);
             subcelk.setFixedHeight(20);
             subtabl0.addCell(subcelk);
             PdfPCell subcell = new PdfPCell(new Paragraph(ventaBase3, FontFactory. getFont("arial", 8)));
             subcell.setBorderWidth(1);
             subcell.setFixedHeight(20);
             subtabl0.addCell(subcell);
             PdfPCell subcelm = new PdfPCell(new Paragraph(ventaBase4, FontFactory. getFont("arial", 8)));
             subcelm.setBorderWidth(1);
             subcelm.setFixedHeight(20);
             subtabl0.addCell(subcelm);
             PdfPCell subceln = new PdfPCell(new Paragraph(compraBase1, FontFactory. getFont("arial", 8)));
             subceln.setBorderWidth(1);
             subceln.setFixedHeight(20);
             subtabl0.addCell(subceln);
             PdfPCell subcelo = new PdfPCell(new Paragraph(compraBase2, FontFactory. getFont("arial", 8)));
             subcelo.setBorderWidth(1);
             subcelo.setFixedHeight(20);
             subtabl0.addCell(subcelo);
             PdfPCell subcelp = new PdfPCell(new Paragraph(compraBase3, FontFactory. getFont("arial", 8)));
             subcelp.setBorderWidth(1);
             subcelp.setFixedHeight(20);
             subtabl0.addCell(subcelp);
             PdfPCell subcelq = new PdfPCell(new Paragraph(compraBase4, FontFactory. getFont("arial", 8)));
             subcelq.setBorderWidth(1);
             subcelq.setFixedHeight(20);
             subtabl0.addCell(subcelq);
             PdfPCell cell16 = new PdfPCell(subtabl0);
             cell16.setBorderWidth(2);
             tabla8.addCell(cell16);
             
             
             
             // Percentage column, built in the same order, in the narrow 0.07 column.
             PdfPTable subtabl1 = new PdfPTable(1);
             PdfPCell subcelr = new PdfPCell(new Paragraph(ventaPorcent1, FontFactory. getFont("arial", 8)));
             subcelr.setBorderWidth(1);
             subcelr.setFixedHeight(20);
             subtabl1.addCell(subcelr);
             PdfPCell subcels = new PdfPCell(new Paragraph(ventaPorcent2, FontFactory. getFont("arial", 8)));
             subcels.setBorderWidth(1);
             subcels.setFixedHeight(20);
             subtabl1.addCell(subcels);
             PdfPCell subcelt = new PdfPCell(new Paragraph(ventaPorcent3, FontFactory. getFont("arial", 8)));
             subcelt.setBorderWidth(1);
             subcelt.setFixedHeight(20);
             subtabl1.addCell(subcelt);
             PdfPCell subcelu = new PdfPCell(new Paragraph(ventaPorcent4, FontFactory. getFont("arial", 8)));
             subcelu.setBorderWidth(1);
             subcelu.setFixedHeight(20);
             subtabl1.addCell(subcelu);
             PdfPCell subcelv = new PdfPCell(new Paragraph(compraPorcent1, FontFactory. getFont("arial", 8)));
             subcelv.setBorderWidth(1);
             subcelv.setFixedHeight(20);
             subtabl1.addCell(subcelv);
             PdfPCell subcelw = new PdfPCell(new Paragraph(compraPorcent2, FontFactory. getFont("arial", 8)));
             subcelw.setBorderWidth(1);
             subcelw.setFixedHeight(20);
             subtabl1.addCell(subcelw);
             PdfPCell subcelx = new PdfPCell(new Paragraph(compraPorcent3, FontFactory. getFont("arial", 8)));
             subcelx.setBorderWidth(1);
             subcelx.setFixedHeight(20);
             subtabl1.addCell(subcelx);
             PdfPCell subcely = new PdfPCell(new Paragraph(compraPorcent4, FontFactory. getFont("arial", 8)));
             subcely.setBorderWidth(1);
             subcely.setFixedHeight(20);
             subtabl1.addCell(subcely);
             PdfPCell cell17 = new PdfPCell(subtabl1);
             cell17.setBorderWidth(2);
             tabla8.addCell(cell17);
             
              // Withheld-value column. The strings are shown as given, and no arithmetic relates
              // them to the base or the percentage.
              PdfPTable subtabl2 = new PdfPTable(1);
             PdfPCell subcelz = new PdfPCell(new Paragraph(ventaValor1, FontFactory. getFont("arial", 8)));
             subcelz.setBorderWidth(1);
             subcelz.setFixedHeight(20);
             subtabl2.addCell(subcelz);
             PdfPCell subcela1 = new PdfPCell(new Paragraph(ventaValor2, FontFactory. getFont("arial", 8)));
             subcela1.setBorderWidth(1);
             subcela1.setFixedHeight(20);
             subtabl2.addCell(subcela1);
             PdfPCell subcela2 = new PdfPCell(new Paragraph(ventaValor3, FontFactory. getFont("arial", 8)));
             subcela2.setBorderWidth(1);
             subcela2.setFixedHeight(20);
             subtabl2.addCell(subcela2);
             PdfPCell subcela3 = new PdfPCell(new Paragraph(ventaValor4, FontFactory. getFont("arial", 8)));
             subcela3.setBorderWidth(1);
             subcela3.setFixedHeight(20);
             subtabl2.addCell(subcela3);
             PdfPCell subcela4 = new PdfPCell(new Paragraph(compraValor1, FontFactory. getFont("arial", 8)));
             subcela4.setBorderWidth(1);
             subcela4.setFixedHeight(20);
             subtabl2.addCell(subcela4);
             PdfPCell subcela5 = new PdfPCell(new Paragraph(compraValor2, FontFactory. getFont("arial", 8)));
             subcela5.setBorderWidth(1);
             subcela5.setFixedHeight(20);
             subtabl2.addCell(subcela5);
             PdfPCell subcela6 = new PdfPCell(new Paragraph(compraValor3, FontFactory. getFont("arial", 8)));
             subcela6.setBorderWidth(1);
             subcela6.setFixedHeight(20);
             subtabl2.addCell(subcela6);
             PdfPCell subcela7 = new PdfPCell(new Paragraph(compraValor4, FontFactory. getFont("arial", 8)));
             subcela7.setBorderWidth(1);
             subcela7.setFixedHeight(20);
             subtabl2.addCell(subcela7);
             PdfPCell cell18 = new PdfPCell(subtabl2);
             cell18.setBorderWidth(2);
             tabla8.addCell(cell18);
             
             // tabla8 is added only after all ten cells are in place, which gives two full rows of
             // five.
             documento.add(tabla8);
             
             // Signature block: one cell whose only border is a 2-point top line under the
             // consolidated table. setBorderWidth(2) sets all four sides, and the three calls
             // after it then clear the left, right and bottom, so this order is needed.
             PdfPTable tabla9 = new PdfPTable(1);
             PdfPCell cell19 = new PdfPCell();
             Paragraph tp7 = new Paragraph("",FontFactory.getFont("arial", 12, Font.BOLD));
             Paragraph tp8 = new Paragraph("   ");
             Paragraph tp9 = new Paragraph("EJEMPLO FINANCIERO S.A.",FontFactory.getFont("arial", 12, Font.BOLD));
             // The row of underscores leaves a line for the signature and stamp above the caption
             // that follows.
             Paragraph tp11 = new Paragraph("________________________________",FontFactory.getFont("arial", 12, Font.BOLD));
             Paragraph tp12 = new Paragraph("FIRMA Y SELLO AGENTE RETENEDOR",FontFactory.getFont("arial", 12, Font.BOLD));
             Paragraph tp13 = new Paragraph("NIT: 900.000.000-0",FontFactory.getFont("arial", 12, Font.BOLD));
             cell19.addElement(tp7);
             cell19.addElement(tp8);
             cell19.addElement(tp9);
             cell19.addElement(tp11);
             cell19.addElement(tp12);
             cell19.addElement(tp13);
             cell19.setBorderWidth(2);
             cell19.setBorderWidthLeft(0);
             cell19.setBorderWidthRight(0);
             cell19.setBorderWidthBottom(0);
              tabla9.addCell(cell19);
              documento.add(tabla9);
              

           
           // The footer label is added outside any table, centred in 9-point type below the
           // signature block.
           Paragraph tp6 = new Paragraph("ORIGINAL – CLIENTE",FontFactory.getFont("arial", 9));
           tp6.setAlignment(Paragraph.ALIGN_CENTER);
           documento.add(tp6);
           
            
            // close() completes and writes out the PDF, and the method reports true only after it
            // returns.
            documento.close();
            return true;
        } catch (DocumentException  de ) {
                        
            // The exception goes to a new OpImprimirCertificados through setExecption and the
            // method returns false. Nothing is rethrown, so the caller must check the boolean.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(de);
            return false;
        }
        catch (IOException  ioe ) {
                        
            // IOException covers an output file that cannot be created (FileNotFoundException) and
            // a logo image that cannot be read.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(ioe);
            return false;
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
    }
      
}
