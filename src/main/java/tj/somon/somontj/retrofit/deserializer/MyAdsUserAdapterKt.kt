package tj.somon.somontj.retrofit.deserializer
