/*
 * Holds three fixed Portuguese lines about the probe, its JSONL cache output, and saving versus
 * sharing.
 */
package unnamed;

public final class DiagnosticMessages {
  public static final String firstDetailLine = "A sondagem roda su -c id.";
  public static final String secondDetailLine = "O resultado vai ao cache, em JSONL.";
  public static final String thirdDetailLine = "Salvar copia o arquivo; compartilhar envia o texto.";
}
