/*
 * Writes a PDF form to a file in the working directory: a header image, then sections that each
 * pair bold 8-point labels with small framed boxes holding fixed values, ending with a fingerprint
 * box and a signature line. Every section follows one pattern: single-cell tables with a locked
 * width become the boxes, they are placed as cells of a wider borderless grid whose relative
 * column widths position them, and the grid is added after two blank spacer paragraphs. The writer
 * is bound before open, content is added between open and close, and a DocumentException or
 * IOException goes to a new OpImprimirCertificados through setExecption instead of being rethrown.
 */
package com.soldanor.ecorners.pdf;

import com.soldanor.ecorners.certificados.OpImprimirCertificados;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.FontFactory;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds only the static entry point, so nothing is kept between runs and every run rebuilds the
 * whole form from the literals below.
 */
public class Presentacion_Personal {
    
    /**
     * Runs top to bottom in one pass: each section builds its boxes first, then the grid that
     * holds them, then adds the grid, so the page order is the order of the add calls.
     */
    public static void main( String args[] ) {
        // A4 page with margins of 5 left, 5 right, 70 top and 0 bottom points, so content starts
        // 70 points down and tables can use 585 of the 595-point page width.
        Document documento = new Document( PageSize.A4, 5, 5, 70, 0 );
        
        // Declared outside the try so the finally block can reach it; it stays null if the
        // FileOutputStream constructor throws, which the null check there relies on.
        FileOutputStream salida = null;
        try {
            // The stream is assigned inside the call so salida is already set when the writer
            // takes it; a file of the same name in the working directory is replaced.
            PdfWriter.getInstance( documento, salida = new FileOutputStream( "Presentacion Personal.pdf" ) );
            // Only content added after open reaches the writer; adding before this call would not
            // end up in the file.
            documento.open( );
            
            /*
             * TABLA QUE CONTIENE EL ENCABEZADO
             */
            Image image = Image.getInstance("BBVA4.jpg");
            // The image is read from a path relative to the working directory; if it cannot be
            // read the IOException jumps straight to its handler and no section of the form is
            // written.
            image.setAlignment(Image.ALIGN_CENTER);
            // scaleToFit keeps the aspect ratio and scales the image until it fits inside 500 by
            // 100 points; a 1000 by 100 image, for example, becomes 500 by 50.
            image.scaleToFit(500, 100);
            documento.add(image);
            
            // A paragraph holding one space adds one empty line of vertical space; two are used
            // before every section to separate it from the one above.
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            /*
             * IDENTIFICACION ENTIDAD PAGADORA
             */
            
            PdfPTable tablaa = new PdfPTable( 1 );
            // setTotalWidth alone is not used by a table nested in a cell; locking the width keeps
            // this box at 30 points whatever the width of the column that holds it.
            tablaa.setTotalWidth( 30 );
            tablaa.setLockedWidth( true );
            // One cell with the default border, so it draws as a framed field; the minimum height
            // of 15 keeps every box the same height, even when it holds only a space.
            PdfPCell celdaa = new PdfPCell( new Paragraph( "1", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdaa.setMinimumHeight( 15 );
            celdaa.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdaa.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablaa.addCell( celdaa );
            
            PdfPTable tablab = new PdfPTable( 1 );
            // Locked at 90 points, three times the width of the boxes beside it, to fit the longer
            // number.
            tablab.setTotalWidth( 90 );
            tablab.setLockedWidth( true );
            PdfPCell celdab = new PdfPCell( new Paragraph( "000000899999003", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdab.setMinimumHeight( 15 );
            celdab.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdab.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablab.addCell( celdab );
            
            PdfPTable tablac = new PdfPTable( 1 );
            // Third box, locked at 30 points like the first one.
            tablac.setTotalWidth( 30 );
            tablac.setLockedWidth( true );
            PdfPCell celdac = new PdfPCell( new Paragraph( "1", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdac.setMinimumHeight( 15 );
            celdac.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdac.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablac.addCell( celdac );
            
            PdfPTable tablad = new PdfPTable( 1 );
            // The widest box at 250 points; unlike the three boxes before it, no horizontal
            // alignment is set, so its text stays left-aligned.
            tablad.setTotalWidth( 250 );
            tablad.setLockedWidth( true );
            PdfPCell celdad = new PdfPCell( new Paragraph( "MINISTERIO DE DEFENSA NACIONAL", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdad.setMinimumHeight( 15 );
            celdad.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablad.addCell( celdad );
            
            // The outer grid has 4 columns and no set width, so it takes the library's default
            // share of the usable width; at 80 percent of 585 points that is 468, split by the
            // ratios below into 46.8, 93.6, 46.8 and 280.8 points.
            PdfPTable tabla = new PdfPTable( 4 );
            float[ ] widths = {0.10f ,0.20f, 0.10f, 0.60f};
            // setWidths throws DocumentException if the array length differs from the column
            // count; the handler below then catches it and nothing after this point is added.
            tabla.setWidths( widths );
            
            PdfPCell celda1 = new PdfPCell( new Paragraph( "IDENTIFICACIÓN      ENTIDAD      PAGADORA", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            // The heading spans the three identification columns and, with the name heading after
            // it, fills the first row; cells fill the grid left to right, so the order of addCell
            // calls fixes where every label and box lands.
            celda1.setColspan( 3 );
            celda1.setPaddingTop( 0 );
            celda1.setPaddingLeft( 8 );
            // A border width of zero hides the grid's own lines, so only the frames of the nested
            // boxes show on the page.
            celda1.setBorderWidth( 0 );
            tabla.addCell( celda1 );
            
            PdfPCell celda2 = new PdfPCell( new Paragraph( "NOMBRE ENTIDAD PAGADORA", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda2.setPaddingTop( 0 );
            // Left padding of 30 matches the padding given to the name box below, so the heading
            // starts above its box.
            celda2.setPaddingLeft( 30 );
            celda2.setBorderWidth( 0 );
            tabla.addCell( celda2 );
            
            // Second row: the labels TIPO, NUMERO and DV sit over the three narrow boxes, and
            // their left paddings of 8, 4 and 8 shift each label within its column.
            PdfPCell celda3 = new PdfPCell( new Paragraph( "TIPO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda3.setPaddingTop( 0 );
            celda3.setPaddingLeft( 8 );
            celda3.setBorderWidth( 0 );
            tabla.addCell( celda3 );
            
            PdfPCell celda4 = new PdfPCell( new Paragraph( "NUMERO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda4.setPaddingTop( 0 );
            celda4.setPaddingLeft( 4 );
            celda4.setBorderWidth( 0 );
            tabla.addCell( celda4 );
            
            PdfPCell celda5 = new PdfPCell( new Paragraph( "DV", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda5.setPaddingTop( 0 );
            celda5.setPaddingLeft( 8 );
            celda5.setBorderWidth( 0 );
            tabla.addCell( celda5 );
            
            // Blank fourth cell completes the second row; the name heading already sits in the
            // first row.
            PdfPCell celda6 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda6.setPaddingTop( 0 );
            celda6.setBorderWidth( 0 );
            tabla.addCell( celda6 );
            
            // Third row: each nested table becomes a cell, so the boxes land under their labels;
            // the library does not draw an incomplete last row, so all four cells are needed for
            // the boxes to appear.
            PdfPCell celda7 = new PdfPCell( tablaa );
            celda7.setBorderWidth( 0 );
            tabla.addCell( celda7 );
            
            PdfPCell celda8 = new PdfPCell( tablab );
            celda8.setBorderWidth( 0 );
            tabla.addCell( celda8 );
            
            PdfPCell celda9 = new PdfPCell( tablac );
            celda9.setBorderWidth( 0 );
            tabla.addCell( celda9 );
            
            PdfPCell celda10 = new PdfPCell( tablad );
            celda10.setBorderWidth( 0 );
            // The same 30-point left padding as the name heading keeps the box aligned with it.
            celda10.setPaddingLeft( 30 );
            tabla.addCell( celda10 );
            
            // Ten addCell calls fill three rows of four slots, the first cell taking three slots,
            // before the grid is added to the document.
            documento.add( tabla );
            
            /*
             * IDENTIFICACION PENSIONADO
             */
            
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            // Same layout as the first section, box for box, with its own values; matching box
            // widths and column ratios keep the two sections aligned on the page.
            PdfPTable tablae = new PdfPTable( 1 );
            tablae.setTotalWidth( 30 );
            tablae.setLockedWidth( true );
            PdfPCell celdae = new PdfPCell( new Paragraph( "1", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdae.setMinimumHeight( 15 );
            celdae.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdae.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablae.addCell( celdae );
            
            PdfPTable tablaf = new PdfPTable( 1 );
            tablaf.setTotalWidth( 90 );
            tablaf.setLockedWidth( true );
            PdfPCell celdaf = new PdfPCell( new Paragraph( "000000012345678", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdaf.setMinimumHeight( 15 );
            celdaf.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdaf.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablaf.addCell( celdaf );
            
            PdfPTable tablag = new PdfPTable( 1 );
            tablag.setTotalWidth( 30 );
            tablag.setLockedWidth( true );
            PdfPCell celdag = new PdfPCell( new Paragraph( "0", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdag.setMinimumHeight( 15 );
            celdag.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdag.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablag.addCell( celdag );
            
            PdfPTable tablah = new PdfPTable( 1 );
            tablah.setTotalWidth( 250 );
            tablah.setLockedWidth( true );
            PdfPCell celdah = new PdfPCell( new Paragraph( "PEDRO LUIS RAMIREZ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdah.setMinimumHeight( 15 );
            celdah.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablah.addCell( celdah );
            
            PdfPTable tabla1 = new PdfPTable( 4 );
            float[ ] widths1 = {0.10f ,0.20f, 0.10f, 0.60f};
            // Same ratios as the first grid; changing one array without the others would shift
            // this section's boxes against the ones above and below.
            tabla1.setWidths( widths1 );
            
            PdfPCell celda11 = new PdfPCell( new Paragraph( "IDENTIFICACIÓN      PENSIONADO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda11.setColspan( 3 );
            celda11.setPaddingTop( 0 );
            celda11.setPaddingLeft( 8 );
            celda11.setBorderWidth( 0 );
            tabla1.addCell( celda11 );
            
            PdfPCell celda12 = new PdfPCell( new Paragraph( "NOMBRE PENSIONADO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda12.setPaddingTop( 0 );
            celda12.setPaddingLeft( 30 );
            celda12.setBorderWidth( 0 );
            tabla1.addCell( celda12 );
            
            PdfPCell celda13 = new PdfPCell( new Paragraph( "TIPO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda13.setPaddingTop( 0 );
            celda13.setPaddingLeft( 8 );
            celda13.setBorderWidth( 0 );
            tabla1.addCell( celda13 );
            
            PdfPCell celda14 = new PdfPCell( new Paragraph( "NUMERO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda14.setPaddingTop( 0 );
            celda14.setPaddingLeft( 4 );
            celda14.setBorderWidth( 0 );
            tabla1.addCell( celda14 );
            
            PdfPCell celda15 = new PdfPCell( new Paragraph( "DV", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda15.setPaddingTop( 0 );
            celda15.setPaddingLeft( 8 );
            celda15.setBorderWidth( 0 );
            tabla1.addCell( celda15 );
            
            PdfPCell celda16 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda16.setPaddingTop( 0 );
            celda16.setBorderWidth( 0 );
            tabla1.addCell( celda16 );
            
            PdfPCell celda17 = new PdfPCell( tablae );
            celda17.setBorderWidth( 0 );
            tabla1.addCell( celda17 );
            
            PdfPCell celda18 = new PdfPCell( tablaf );
            celda18.setBorderWidth( 0 );
            tabla1.addCell( celda18 );
            
            PdfPCell celda19 = new PdfPCell( tablag );
            celda19.setBorderWidth( 0 );
            tabla1.addCell( celda19 );
            
            PdfPCell celda20 = new PdfPCell( tablah );
            celda20.setBorderWidth( 0 );
            celda20.setPaddingLeft( 30 );
            tabla1.addCell( celda20 );
            
            documento.add( tabla1 );
            
            /*
             * IDENTIFICACION EL APODERADO
             */
            
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            // In this section every box holds only a space, so the form prints empty framed
            // fields; the minimum height of 15 keeps them as tall as the filled boxes above.
            PdfPTable tablai = new PdfPTable( 1 );
            tablai.setTotalWidth( 30 );
            tablai.setLockedWidth( true );
            PdfPCell celdai = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdai.setMinimumHeight( 15 );
            celdai.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdai.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablai.addCell( celdai );
            
            PdfPTable tablaj = new PdfPTable( 1 );
            tablaj.setTotalWidth( 90 );
            tablaj.setLockedWidth( true );
            PdfPCell celdaj = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdaj.setMinimumHeight( 15 );
            celdaj.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdaj.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablaj.addCell( celdaj );
            
            PdfPTable tablak = new PdfPTable( 1 );
            tablak.setTotalWidth( 30 );
            tablak.setLockedWidth( true );
            PdfPCell celdak = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdak.setMinimumHeight( 15 );
            celdak.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdak.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablak.addCell( celdak );
            
            PdfPTable tablal = new PdfPTable( 1 );
            tablal.setTotalWidth( 250 );
            tablal.setLockedWidth( true );
            PdfPCell celdal = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdal.setMinimumHeight( 15 );
            celdal.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablal.addCell( celdal );
            
            PdfPTable tabla2 = new PdfPTable( 4 );
            float[ ] widths2 = {0.10f ,0.20f, 0.10f, 0.60f};
            // Third copy of the 1:2:1:6 split, so the empty boxes line up with the filled ones in
            // the two sections above.
            tabla2.setWidths( widths2 );
            
            PdfPCell celda21 = new PdfPCell( new Paragraph( "IDENTIFICACIÓN      APODERADO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda21.setColspan( 3 );
            celda21.setPaddingTop( 0 );
            celda21.setPaddingLeft( 8 );
            celda21.setBorderWidth( 0 );
            tabla2.addCell( celda21 );
            
            PdfPCell celda22 = new PdfPCell( new Paragraph( "NOMBRE APODERADO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda22.setPaddingTop( 0 );
            celda22.setPaddingLeft( 30 );
            celda22.setBorderWidth( 0 );
            tabla2.addCell( celda22 );
            
            PdfPCell celda23 = new PdfPCell( new Paragraph( "TIPO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda23.setPaddingTop( 0 );
            celda23.setPaddingLeft( 8 );
            celda23.setBorderWidth( 0 );
            tabla2.addCell( celda23 );
            
            PdfPCell celda24 = new PdfPCell( new Paragraph( "NUMERO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda24.setPaddingTop( 0 );
            celda24.setPaddingLeft( 4 );
            celda24.setBorderWidth( 0 );
            tabla2.addCell( celda24 );
            
            PdfPCell celda25 = new PdfPCell( new Paragraph( "DV", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda25.setPaddingTop( 0 );
            celda25.setPaddingLeft( 8 );
            celda25.setBorderWidth( 0 );
            tabla2.addCell( celda25 );
            
            PdfPCell celda26 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda26.setPaddingTop( 0 );
            celda26.setBorderWidth( 0 );
            tabla2.addCell( celda26 );
            
            PdfPCell celda27 = new PdfPCell( tablai );
            celda27.setBorderWidth( 0 );
            tabla2.addCell( celda27 );
            
            PdfPCell celda28 = new PdfPCell( tablaj );
            celda28.setBorderWidth( 0 );
            tabla2.addCell( celda28 );
            
            PdfPCell celda29 = new PdfPCell( tablak );
            celda29.setBorderWidth( 0 );
            tabla2.addCell( celda29 );
            
            PdfPCell celda30 = new PdfPCell( tablal );
            celda30.setBorderWidth( 0 );
            celda30.setPaddingLeft( 30 );
            tabla2.addCell( celda30 );
            
            documento.add( tabla2 );
            
            /*
             * NUMERO CUENTA PENSIONAL Y SUCURSAL
             */
            
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            PdfPTable tablam = new PdfPTable( 1 );
            // Two boxes, 200 and 250 points wide, both with centered text, for the account number
            // and the branch.
            tablam.setTotalWidth( 200 );
            tablam.setLockedWidth( true );
            PdfPCell celdam = new PdfPCell( new Paragraph( "00000000000000000000", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdam.setMinimumHeight( 15 );
            celdam.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdam.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablam.addCell( celdam );
            
            PdfPTable tablan = new PdfPTable( 1 );
            tablan.setTotalWidth( 250 );
            tablan.setLockedWidth( true );
            PdfPCell celdan = new PdfPCell( new Paragraph( "0073 AVENIDA CHILE", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdan.setMinimumHeight( 15 );
            celdan.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdan.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablan.addCell( celdan );
            
            PdfPTable tabla3 = new PdfPTable( 2 );
            // Two columns split 45 to 55; at a 468-point table width that is 210.6 and 257.4
            // points.
            float[ ] widths3 = {0.45f ,0.55f};
            tabla3.setWidths( widths3 );
            
            PdfPCell celda31 = new PdfPCell( new Paragraph( "NÚMERO CUENTA PENSIONAL", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda31.setPaddingTop( 0 );
            celda31.setPaddingLeft( 9 );
            celda31.setBorderWidth( 0 );
            tabla3.addCell( celda31 );
            
            PdfPCell celda32 = new PdfPCell( new Paragraph( "SUCURSAL", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda32.setBorderWidth( 0 );
            celda32.setPaddingTop( 0 );
            celda32.setPaddingLeft( 8 );
            tabla3.addCell( celda32 );
            
            // Second row places each box under its label; the left paddings of 8 and 9 shift the
            // boxes in line with the labels above them.
            PdfPCell celda33 = new PdfPCell( tablam );
            celda33.setBorderWidth( 0 );
            celda33.setPaddingLeft( 8 );
            tabla3.addCell( celda33 );
            
            PdfPCell celda34 = new PdfPCell( tablan );
            celda34.setBorderWidth( 0 );
            celda34.setPaddingLeft( 9 );
            tabla3.addCell( celda34 );
            
            documento.add( tabla3 );
            
            /*
             * FECHA DE EXPEDICION, HORA, TERMINAL
             */
            
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            PdfPTable tablao = new PdfPTable( 1 );
            // A 120-point box for the issue date, followed by two 40-point boxes for time and
            // terminal.
            tablao.setTotalWidth( 120 );
            tablao.setLockedWidth( true );
            PdfPCell celdao = new PdfPCell( new Paragraph( "2010-05-26", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdao.setMinimumHeight( 15 );
            celdao.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdao.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablao.addCell( celdao );
            
            PdfPTable tablap = new PdfPTable( 1 );
            tablap.setTotalWidth( 40 );
            tablap.setLockedWidth( true );
            PdfPCell celdap = new PdfPCell( new Paragraph( "09:51", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdap.setMinimumHeight( 15 );
            celdap.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdap.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablap.addCell( celdap );
            
            PdfPTable tablaq = new PdfPTable( 1 );
            tablaq.setTotalWidth( 40 );
            tablaq.setLockedWidth( true );
            PdfPCell celdaq = new PdfPCell( new Paragraph( "211C", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdaq.setMinimumHeight( 15 );
            celdaq.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdaq.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablaq.addCell( celdaq );
            
            PdfPTable tablar = new PdfPTable( 1 );
            tablar.setTotalWidth( 100 );
            tablar.setLockedWidth( true );
            PdfPCell celdar = new PdfPCell( new Paragraph( "  ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdar.setMinimumHeight( 15 );
            celdar.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdar.setVerticalAlignment( Element.ALIGN_MIDDLE );
            // This fourth box has its border removed, so it takes up the last column without
            // drawing a frame.
            celdar.setBorderWidth( 0 );
            tablar.addCell( celdar );
            
            PdfPTable tabla4 = new PdfPTable( 4 );
            // Four columns split 3:2:2:3, which gives 140.4, 93.6, 93.6 and 140.4 points at a
            // 468-point table width.
            float[ ] widths4 = {0.30f ,0.20f, 0.20f, 0.30f};
            tabla4.setWidths( widths4 );
            
            PdfPCell celda35 = new PdfPCell( new Paragraph( "FECHA DE EXPEDICIÓN", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda35.setPaddingTop( 0 );
            celda35.setPaddingLeft( 10 );
            celda35.setBorderWidth( 0 );
            tabla4.addCell( celda35 );
            
            PdfPCell celda36 = new PdfPCell( new Paragraph( "HORA", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda36.setPaddingTop( 0 );
            // HORA and TERMINAL are centered instead of padded, so they sit over the centered
            // 40-point boxes in their columns.
            celda36.setHorizontalAlignment( Element.ALIGN_CENTER );
            celda36.setBorderWidth( 0 );
            tabla4.addCell( celda36 );
            
            PdfPCell celda37 = new PdfPCell( new Paragraph( "TERMINAL", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda37.setHorizontalAlignment( Element.ALIGN_CENTER );
            celda37.setPaddingTop( 0 );
            celda37.setBorderWidth( 0 );
            tabla4.addCell( celda37 );
            
            // Blank fourth label keeps the first row at four cells, over the frameless box in the
            // last column.
            PdfPCell celda38 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda38.setPaddingTop( 0 );
            celda38.setBorderWidth( 0 );
            tabla4.addCell( celda38 );
            
            PdfPCell celda39 = new PdfPCell( tablao );
            celda39.setBorderWidth( 0 );
            tabla4.addCell( celda39 );
            
            PdfPCell celda40 = new PdfPCell( tablap );
            celda40.setBorderWidth( 0 );
            tabla4.addCell( celda40 );
            
            PdfPCell celda41 = new PdfPCell( tablaq );
            celda41.setBorderWidth( 0 );
            tabla4.addCell( celda41 );
            
            PdfPCell celda42 = new PdfPCell( tablar );
            celda42.setBorderWidth( 0 );
            tabla4.addCell( celda42 );
            
            documento.add( tabla4 );
            
            /*
             * FECHA DE VENCIMIENTO
             */
            
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            PdfPTable tablas = new PdfPTable( 1 );
            // Expiry box, 120 points wide like the issue date box above, so the two dates line up.
            tablas.setTotalWidth( 120 );
            tablas.setLockedWidth( true );
            PdfPCell celdas = new PdfPCell( new Paragraph( "2010-08-26", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdas.setMinimumHeight( 15 );
            celdas.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdas.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablas.addCell( celdas );
            
            PdfPTable tablat = new PdfPTable( 1 );
            tablat.setTotalWidth( 120 );
            tablat.setLockedWidth( true );
            PdfPCell celdat = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdat.setMinimumHeight( 15 );
            // Frameless placeholder, so the right column of the second row has a cell without
            // drawing anything.
            celdat.setBorderWidth( 0 );
            celdat.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdat.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablat.addCell( celdat );
            
            PdfPTable tabla5 = new PdfPTable( 2 );
            // Two equal columns, 234 points each at a 468-point table width.
            float[ ] widths5 = {0.50f ,0.50f};
            tabla5.setWidths( widths5 );
            
            PdfPCell celda43 = new PdfPCell( new Paragraph( "FECHA VENCIMIENTO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda43.setPaddingTop( 0 );
            celda43.setPaddingLeft( 10 );
            celda43.setBorderWidth( 0 );
            tabla5.addCell( celda43 );
            
            // Blank second label completes the first row of two cells.
            PdfPCell celda44 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda44.setPaddingTop( 0 );
            celda44.setPaddingLeft( 10 );
            celda44.setBorderWidth( 0 );
            tabla5.addCell( celda44 );
            
            PdfPCell celda45 = new PdfPCell( tablas );
            // Adds 93 points of right padding to the cell holding the expiry box.
            celda45.setPaddingRight( 93 );
            celda45.setBorderWidth( 0 );
            tabla5.addCell( celda45 );
            
            PdfPCell celda46 = new PdfPCell( tablat );
            celda46.setBorderWidth( 0 );
            tabla5.addCell( celda46 );
            
            documento.add( tabla5 );
            
            /*
             * FIRMA DE HUELLA
             */
            
            PdfPTable tablau = new PdfPTable( 1 );
            // Frameless 100-point spacer: with border zero it only holds the left cell of the
            // fingerprint row.
            tablau.setTotalWidth( 100 );
            tablau.setLockedWidth( true );
            PdfPCell celdau = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdau.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdau.setVerticalAlignment( Element.ALIGN_MIDDLE );
            celdau.setBorderWidth( 0 );
            celdau.setMinimumHeight( 15 );
            tablau.addCell( celdau );
            
            PdfPTable tablav = new PdfPTable( 1 );
            // Framed box 80 points wide and at least 100 tall for the fingerprint, the largest box
            // on the form.
            tablav.setTotalWidth( 80 );
            tablav.setLockedWidth( true );
            PdfPCell celdav = new PdfPCell( new Paragraph( "  ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celdav.setMinimumHeight( 100 );
            celdav.setHorizontalAlignment( Element.ALIGN_CENTER );
            celdav.setVerticalAlignment( Element.ALIGN_MIDDLE );
            tablav.addCell( celdav );
            
            PdfPTable tabla6 = new PdfPTable( 2 );
            // Two columns split 7 to 3, which gives 327.6 and 140.4 points at 468; the fingerprint
            // label and its box both sit in the narrow right column.
            float[ ] widths6 = {0.70f ,0.30f};
            tabla6.setWidths( widths6 );
            
            PdfPCell celda47 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            celda47.setPaddingTop( 0 );
            celda47.setPaddingLeft( 10 );
            celda47.setBorderWidth( 0 );
            tabla6.addCell( celda47 );
            
            PdfPCell celda48 = new PdfPCell( new Paragraph( " ", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            Paragraph parrafo = new Paragraph( "HUELLA DACTILAR", FontFactory.getFont( "arial", 8, Font.BOLD ) );
            Paragraph parrafo1 = new Paragraph( "(INDICE DERECHO)", FontFactory.getFont( "arial", 8, Font.BOLD ) );
            // The two paragraphs are added as separate elements, so the label prints on two lines
            // inside one cell.
            celda48.addElement( parrafo );
            celda48.addElement( parrafo1 );
            celda48.setPaddingTop( 0 );
            celda48.setPaddingLeft( 10 );
            celda48.setBorderWidth( 0 );
            tabla6.addCell( celda48 );
            
            PdfPCell celda49 = new PdfPCell( tablau );
            celda49.setBorderWidth( 0 );
            tabla6.addCell( celda49 );
            
            PdfPCell celda50 = new PdfPCell( tablav );
            // Right padding of 40 inside the narrow column, next to the 80-point fingerprint box.
            celda50.setPaddingRight( 40 );
            celda50.setBorderWidth( 0 );
            tabla6.addCell( celda50 );
            
            documento.add( tabla6 );
            
            /*
             * FIRMA DEL PENSIONADO
             */
            
            documento.add( new Paragraph( " " ) );
            // Paragraphs given no font use the library's default size, larger than the 8-point
            // text elsewhere, so these five lines leave a taller gap above the signature line.
            documento.add( new Paragraph( " " ) );
            documento.add( new Paragraph( " " ) );
            documento.add( new Paragraph( " " ) );
            documento.add( new Paragraph( " " ) );
            // The same run of leading spaces indents the underscore line and its caption, so the
            // caption starts under the line.
            documento.add( new Paragraph( "                                ________________________________", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            documento.add( new Paragraph( "                                FIRMA PENSIONADO", FontFactory.getFont( "arial", 8, Font.BOLD ) ) );
            
            // Closing finishes the PDF and writes it out; it is reached only when every add above
            // succeeded, since any exception skips straight to a catch block.
            documento.close( );
            
            
        } catch ( DocumentException de ) {
            // Each failure goes to a new OpImprimirCertificados through setExecption; nothing is
            // rethrown, so main returns normally after either catch block.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(de);
        } catch ( IOException ioe ) {
            // The IOException branch is where a failure to read the header image or to open the
            // output file ends up.
            OpImprimirCertificados seterr = new OpImprimirCertificados();
            seterr.setExecption(ioe);
        } finally {
            // The file is closed on every path, also when the document could not be finished.
            if (salida != null) try { salida.close(); } catch (IOException e) { }
        }
    }
    
    
}
