package tj.somon.somontj.extension
