/*
 * Test helper that looks up a remote EJB home through WebLogic JNDI, calls its create() method
 * reflectively, and caches the resulting object per URL, class and JNDI name in a static map. It
 * also generates random byte arrays and reads a whole file into memory.
 */
package cat.gencat.justicia.sse.ejb.helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

public class TestUtils{

  
	public final static String DEFAULT_CLASS = "cat.gencat.justicia.sse.ejb.SSEEJBRemoteHome";
  public final static String DEFAULT_JNDI = "ejb/cat.gencat.justicia.sse.ejb.SSEEJBRemoteHome";
  
  protected TestUtils(){
    super();
  }
  
  /**
   * Cache key made of the three lookup parameters. equals dereferences each of its own fields, so
   * the fields must be non-null, while hashCode does allow null.
   */
  private static class Param implements Serializable{
    
	private static final long serialVersionUID = 1L;
    
    private String url;
    private String cls;
    private String jndi;
    
    public Param(String _url, String _cls, String _jndi){
      this.url = _url;
      this.cls = _cls;
      this.jndi = _jndi;
    }
    
    @Override
    public boolean equals(Object obj) {
      if(obj instanceof Param){
        Param obj2 = (Param)obj;
        return this.url.equals(obj2.url) && this.cls.equals(obj2.cls) && this.jndi.equals(obj2.jndi);
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // The fields are combined with the usual 17/37 scheme, so equal triples always hash alike.
      int result = 17; 
      result = 37 * result + (url == null ? 0 : url.hashCode());
      result = 37 * result + (cls == null ? 0 : cls.hashCode());
      result = 37 * result + (jndi == null ? 0 : jndi.hashCode());
      return result;
    }
  }
  
  /**
   * The cache is shared by all callers, is not synchronized, and is never cleared, so one EJB
   * object is reused for as long as the class stays loaded.
   */
  private static Map<Param,Object> cached_ejb = new HashMap<Param,Object>();
  
  
  public static Object getEjb(String url,String cls,String jndi){
    
    Param prop = new Param(url,cls,jndi);
    
    // On a cache hit the object is returned without any JNDI access.
    if(cached_ejb.containsKey(prop)){
      return cached_ejb.get(prop);
    }
    
    Properties props = new Properties();
    props.put(Context.PROVIDER_URL, prop.url);
    props.put(Context.INITIAL_CONTEXT_FACTORY, "weblogic.jndi.WLInitialContextFactory");
    
    
    InitialContext ini = null;
    try{
      props.put("homeInterface",prop.cls);
      
      ini = new InitialContext(props);
      Object preEjb = ini.lookup(jndi);
      
      // create() is looked up by reflection on the home object, so no compile-time home interface
      // type is needed. A failure inside create reaches the catch below as
      // InvocationTargetException.
      Method meth = preEjb.getClass().getMethod("create");
      Object ejb = meth.invoke(preEjb);
      
      // Only a successful lookup is cached, so a failed one is retried on the next call.
      cached_ejb.put(prop,ejb);
      
      return ejb;
      
    }catch(Exception e){
      // Any failure reaches the caller with its cause.
      throw new RuntimeException(e);
    }finally{
      // The context is closed even on success; the created EJB object is still returned and
      // cached.
      if (ini != null) {
        try {
          ini.close();
        } catch (NamingException e) {
          e.printStackTrace();
        }
      }
    }
  }
  
  /**
   * The boolean is ignored, and the default home class and JNDI name are used.
   */
  public static Object getEjb(String url,boolean b){
    return getEjb(url, TestUtils.DEFAULT_CLASS, TestUtils.DEFAULT_JNDI);
  }
  
  /**
   * A new unseeded Random is created on each call, and a negative size throws
   * NegativeArraySizeException.
   */
  public static byte[] randomData(int size){
    byte[] b = new byte[size];
    Random r = new Random();
    r.nextBytes(b);
    return b;
  }
  
  /**
   * ob is ignored, and the result is always the empty string.
   */
  public static String responseTime(Object ob){
    return "";
  }
  
  public static byte[] readFile(String path) throws IOException {
    
      File file = new File(path);
      InputStream is = null;
      try{
        is = new FileInputStream(file);
      
       
          long length = file.length();
  
          // Java arrays are indexed by int, so a file longer than Integer.MAX_VALUE bytes cannot
          // be held in one array.
          if (length > Integer.MAX_VALUE) {
              throw new IOException("file too big");
          }
   
          byte[] bytes = new byte[(int) length];
 
          // The file is read with a single read call, and a short read raises IOException without
          // retrying.
          int numRead = is.read(bytes);
          if (numRead < bytes.length) {
              throw new IOException("Could not completely read file "+file.getName());
          }

          return bytes;
          
      }finally{
        // The stream is null when the file could not be opened.
        if (is != null) {
          is.close();
        }
      }
  }
}
