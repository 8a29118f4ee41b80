/*
 * Looks up the internal user code for the external code in CodUsuaExt and writes it back into the
 * operation's data. It also writes the user's status, and the user name unless the channel text
 * contains "0005". Any failure is traced and rethrown as a wrapped exception.
 */
package com.rensatec.ecorners.global;

import com.grupobbva.bc.col.modelo.Usuario;
import com.grupobbva.ii.sf.base.BbvaARQException;
import com.grupobbva.ii.sf.operacion.OmGestion;
import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.Trace;

import java.io.IOException;
import java.sql.SQLException;

public class OMObtenerUsuarioInterno extends OmGestion
{
  private static final long serialVersionUID = -2762035906265662389L;

  public OMObtenerUsuarioInterno()
  {
  }

  public OMObtenerUsuarioInterno(String anOperationName)
    throws IOException
  {
    super(anOperationName);
  }

  public OMObtenerUsuarioInterno(String anOperationName, Context aParentContext)
    throws IOException, DSEInvalidRequestException
  {
    super(anOperationName, aParentContext);
  }

  public OMObtenerUsuarioInterno(String anOperationName, String aParentContext)
    throws IOException, DSEObjectNotFoundException, DSEInvalidRequestException
  {
    super(anOperationName, aParentContext);
  }
  public void execute() throws Exception {
    String usuarioInterno = null;
    try
    {
      Usuario usuario = new Usuario();
      usuario.setUsuarioExterno((String)getValueAt("CodUsuaExt"));
      usuarioInterno = usuario.obtenerUsuarioInterno();
      // A null result is turned into an SQLException, so the catch below handles it the same way
      // as a lookup error coming from Usuario.
      if (usuarioInterno == null) {
        throw new SQLException("Error en obtenerUsuarioInterno() de Usuario. ");
      }
      setValueAt("CodUsuaInt", usuarioInterno);
      String s_canal_str = getElementAt("s_CodCanal").toString();

      // For example, with s_CodCanal "0005" the Usuario field keeps whatever value it already had;
      // any other channel text overwrites it.
      if (s_canal_str.indexOf("0005") == -1) {
        setValueAt("Usuario", usuario.getUsuario() );
      }
      setValueAt("EstUsuario", usuario.getEstado());

      return;
    } catch (Exception e) {
      Trace.trace(64, "", new StringBuffer().append("Error en execute() de OMObtenerUsuarioInterno. ").append(e.toString()).toString());
      // Only an SQLException, including the one thrown above, gets the fixed code from
      // construirARQE; anything else, such as a failed cast, goes through ManejarExcepcion.
      if ((e instanceof SQLException))
      {
        BbvaARQException Barq = construirARQE("APP1700108", e, "");
         throw Barq; }
      BbvaARQException Barq = ManejarExcepcion(1, e, this, "", "");
      throw Barq;
    }
  }
}
