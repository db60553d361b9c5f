package unnamed;

public final class DiagnosticMessages {
  public static final String firstStatusLine = "A sondagem roda su -c id.";
  public static final String secondStatusLine = "O resultado vai ao cache, em JSONL.";
  public static final String thirdStatusLine = "Salvar copia o arquivo; compartilhar envia o texto.";
}
