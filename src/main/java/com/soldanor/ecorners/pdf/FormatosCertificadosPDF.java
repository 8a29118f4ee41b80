package com.soldanor.ecorners.pdf;

public class FormatosCertificadosPDF {


	/**
	 * Runs the four generators in turn, passing the literal "Salida.*" field names as values.
	 * Their boolean results are ignored, so a failed format does not stop the next one.
	 */
	public static void main(String[] args){		
		
		//PAZ Y SALVO
		CertificadoPazySalvo.generarCertificado(
	
	//rutas
			"CertificadoPazySalvo",
	//nombre
			"Salida.NOMBRE",
	//tipo id
			"Salida.TIPOID",
	//numero id
			"Salida.NUMEROID",
	//lugar expedicion
			"Salida.LUGAREXP",
	//clase producto,
			"Salida.CLASEPRO",
	//numero producto
			"Salida.NUMPRO",
	//ciudad expedicion
			"Salida.CIUDADEXP",
	//dia expedicion
			"Salida.DIAEXP",
	//mes expedicion
			"Salida.MESEXPF",
	//ano expedicion
			"Salida.ANOEXP"
		
		);
		
		//REFERENCIA BANCARIA
		ReferenciaBancaria.generarCertificado(

		//rutas
					"ReferenciaBancaria",				
		//dirigido a
					"Salida.DIRIGIDOA",
		//nombre
					"Salida.NOMBRE",
		//tipo id
					"Salida.TIPOID",
		//numero id
					"Salida.NUMEROID",
		//fecha apertura
					"Salida.FECHAAPERTURA",
		//clase producto
					"Salida.CLASEPRODUCTO",
		//numero producto
					"Salida.NUMEROPRODUCTO",
		//fecha solicitud
					"Salida.FECHASOLICITUD"
					);
		
		//DESPRENDIBLES PENSIONADOS
		  String []DESCRIPCION = new String[50];
		  String []VALOR = new String[50];
	
		  // Only the first 20 of the 50 slots are filled. The remaining 30 entries are still null
		  // when the arrays are passed on.
		  for(int i = 0;i<20;i++){
			  DESCRIPCION[i] = "DESCRIPCION";
			  VALOR[i] = "VALOR";
			  
		  }
		  
		  
		  Desprendibles_Pensionados.generarCertificado(
					"Desprendibles_Pensionados",
					"Salida.REFERENCIA"					,
					"Salida.NOMBRE-CLIENTE"					,
					"Salida.CODIGO-ID-CLIENTE"				,
					"Salida.IDENTIFICACION"					,
					"Salida.NOMBRE-BENEFICIARIO"			,
					"Salida.CLASE-ID-BENEFICIARI"			,
					"Salida.NUM-ID-BENEFICIARIO"			,
					"Salida.CODIGO-OFICINA"					,
					"Salida.NOMBRE-OFICINA"					,
					"Salida.ENTIDAD-PAGADORA"				,
					"Salida.DOC-CUENTA"						,									
					"Salida.PERIODO-NOMINA"					,
					"Salida.TOTAL-DEDUCIDO"					,
					"Salida.NETO-PAGADO"					,
					"Salida.TOTAL-DEVENGADO"				,			
					DESCRIPCION,
					VALOR

		          );
				
		
		
		
		
		
		
		  // All these arrays hold 20 entries. Retefuente receives NOMBRE1,
		  // identificacionCompleta1, column1 and column2. The loop below joins
		  // identificacionCompleta1 from the type, id and check digit, as the certificates do.
		  String []id1 = new String[20];
		  String []NOMBRE1 = new String[20];
		  String[]tipoId1 = new String[20];
		  String[]digitoChequeo1 = new String[20];
		  String []column1 = new String[20];
		  String []column2 = new String[20];
		  String []identificacionCompleta1 = new String[20];


		  for(int i = 0;i<20;i++){
			  id1[i] = "ID";
			  NOMBRE1[i] = "NOMBRE";
			  tipoId1[i] = "TIPO-ID";
			  digitoChequeo1[i] = "DIGITO-CHEQUEO";
			  column1[i] = "COLUMN-1";
			  column2[i] = "COLUMN-2";
			  identificacionCompleta1[i] = tipoId1[i] + " - " + id1[i] + " - " + digitoChequeo1[i];

		  }
		  
		//FORMATO RETEFUENTE
			Retefuente.generarCertificado(

//rutas
							"Retefuente",
//retenedor
                            "Salida.RETENEDOR",

//nit del retenedor
							"Salida.NIT-RETENEDOR",

//direccion del retenedor
                            "Salida.DIR-RETENEDOR",
//ano gravable
                            "Salida.ANO-GRAVABLE",
//nombre
                            NOMBRE1,
//identificacion completa
                            identificacionCompleta1,
//ciudad retencion
                            "Salida.CIUDAD-RETEN",
///concepto
                            column1,
///totales
                            column2,
///ciudad
                            "Salida.CIUDAD",
///fecha exp
                            "Salida.FECHA-EXP",
////fecha Desem
                            "Salida.FECHA-DESEM",
////oficina
                            "oficina"
            );
		
		
	}

}
